// Stand-in for a version: suffix, major, minor, patch.
package o5;

public class i_2 {
    public final String a;
    public final int b;
    public final int c;
    public final int d;

    public i_2(String suffix, int major, int minor, int patch) {
        this.a = suffix;
        this.b = major;
        this.c = minor;
        this.d = patch;
    }
}
