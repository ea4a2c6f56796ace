// Stand-in for a player.
package p2;

public interface v0_2 {
}
