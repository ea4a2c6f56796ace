// Stand-in for a listener's batch of events.
package s2;

public interface k_2 {
    void e(Object listener, p2.q_2 events);
}
