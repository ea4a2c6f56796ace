// Stand-in for a player callback.
package player;

public interface PlayerCallback {
}
