// Stand-in for a sort clause: column and ascending.
package q7;

public class g_2 {
    public final String a;
    public final boolean b;

    public g_2(String column, boolean ascending) {
        this.a = column;
        this.b = ascending;
    }
}
