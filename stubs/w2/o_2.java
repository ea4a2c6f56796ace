// Stand-in for a player error with its type c (1: renderer) and format support g.
package w2;

public class o_2 extends p2.p0_2 {
    public final int c;
    public final int g;

    public o_2(Throwable cause, int code, int type, int formatSupport) {
        super("Playback error", cause, code);
        this.c = type;
        this.g = formatSupport;
    }
}
