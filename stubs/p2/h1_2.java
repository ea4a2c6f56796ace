// Stand-in for a player's tracks: the groups a.
package p2;

public class h1_2 {
    public final y8.q0_2 a;

    public h1_2(y8.q0_2 groups) {
        this.a = groups;
    }

    /** Whether any track of the type is selected. */
    public boolean b(int type) {
        for (Object item : a) {
            g1_2 group = (g1_2) item;
            for (int i = 0; i < group.a; i++) {
                if (group.type == type && group.e[i]) {
                    return true;
                }
            }
        }
        return false;
    }
}
