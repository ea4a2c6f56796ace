// Stand-in for a metrics error code b with its sub-code c.
package p2;

public class m0_2 {
    public final int a;
    public final int b;
    public final int c;

    public m0_2(int code, int subCode, int x) {
        this.b = code;
        this.c = subCode;
        this.a = x;
    }
}
