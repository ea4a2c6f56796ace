// Stand-in for the session manager: sessions c by id, listener d, timeline e, current id f.
package x2;

import java.util.LinkedHashMap;
import java.util.Map;

public class x_2 {
    public final Map<String, w_2> c = new LinkedHashMap<>();
    public b0_2 d;
    public p2.a1_2 e;
    public String f;
    private int created;

    /** Ends the session as the current one; the map is left to the caller. */
    public void a(w_2 session) {
        if (session.a.equals(f)) {
            f = null;
        }
    }

    /** Creates the session of the event's period when missing, then updates. */
    public void c(b_2 eventTime) {
        if (eventTime.d != null && find(eventTime.d) == null) {
            String id = "session-" + ++created;
            c.put(id, new w_2(id, eventTime.d));
        }
        d(eventTime);
    }

    /** Starts the event's session and makes it current when none is. */
    public void d(b_2 eventTime) {
        w_2 session = find(eventTime.d);
        if (session == null) {
            return;
        }
        session.e = true;
        if (f == null) {
            f = session.a;
            if (d != null) {
                d.g(eventTime, session.a);
            }
        }
    }

    private w_2 find(Object periodId) {
        for (w_2 session : c.values()) {
            if (session.d.equals(periodId)) {
                return session;
            }
        }
        return null;
    }
}
