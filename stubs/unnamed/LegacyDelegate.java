// Stand-in for the delegate below API 30.
package unnamed;

public class LegacyDelegate {
    public final int value;

    public LegacyDelegate(int value) {
        this.value = value;
    }
}
