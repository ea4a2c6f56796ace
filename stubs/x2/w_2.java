// Stand-in for a playback session of one period: id a, e once started.
package x2;

public class w_2 {
    public final String a;
    public final Object d;
    public boolean e;
    public boolean f;

    public w_2(String id, Object periodId) {
        this.a = id;
        this.d = periodId;
    }

    /** Finished once the event plays a later period of its timeline. */
    public boolean a(b_2 eventTime) {
        if (eventTime.b == null) {
            return false;
        }
        int mine = eventTime.b.a.indexOf(d);
        return mine >= 0 && eventTime.b.a.indexOf(eventTime.d) > mine;
    }

    /** Kept when the new timeline still has the period. */
    public boolean b(p2.a1_2 oldTimeline, p2.a1_2 newTimeline) {
        return newTimeline != null && newTimeline.a.contains(d);
    }
}
