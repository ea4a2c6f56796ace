// Stand-in for a set of player event ids.
package p2;

import android.util.SparseBooleanArray;

public class q_2 {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public q_2(int... ids) {
        for (int id : ids) {
            a.append(id, true);
        }
    }

    public int b() {
        return a.size();
    }

    public int a(int index) {
        return a.keyAt(index);
    }
}
