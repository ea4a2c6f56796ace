// Stand-in for an event time: the timeline b and the period id d.
package x2;

public class b_2 {
    public final p2.a1_2 b;
    public final Object d;

    public b_2(p2.a1_2 timeline, Object periodId) {
        this.b = timeline;
        this.d = periodId;
    }
}
