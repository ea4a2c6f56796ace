// Stand-in for a player's track group with the selected flags e and its track type.
package p2;

public class g1_2 {
    public final int a;
    public final b1_2 b;
    public final boolean[] e;
    public final int type;

    public g1_2(b1_2 group, int type, boolean... selected) {
        this.a = group.a;
        this.b = group;
        this.type = type;
        this.e = selected;
    }
}
