package app.dispatch;

/** A format waiting to be reported: a the reason, b the format, c the session id. */
public final class PendingFormat {
    public final int a;
    public final p2.s_2 b;
    public final String c;

    public PendingFormat(p2.s_2 b, int a, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
