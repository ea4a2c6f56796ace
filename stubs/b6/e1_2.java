// Stand-in for a kind enum read by its code a.
package b6;

public enum e1_2 {
    NONE(0),
    FIRST(1),
    SECOND(2);

    public final int a;

    e1_2(int code) {
        this.a = code;
    }
}
