// Stand-in for the track selector's orderings.
package p3;

public final class o_2 {
    public static final y8.t1_2 j = (x, y) -> 0;
}
