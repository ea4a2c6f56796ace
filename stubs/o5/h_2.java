// Stand-in for a specification: a value, its verification mode and logger.
package o5;

public class h_2<T> {
    public final T a;
    public final int b;
    public final v7.a_2 c;

    public h_2(T value, int verificationMode, v7.a_2 logger) {
        this.a = value;
        this.b = verificationMode;
        this.c = logger;
    }
}
