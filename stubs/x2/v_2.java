// Stand-in for the analytics collector: the latest event time of each event id.
package x2;

import android.util.SparseArray;

public class v_2 {
    public final SparseArray e = new SparseArray();
}
