// Stand-in for the factory of track infos of a group.
package p3;

public interface l_2 {
    y8.u1_2 c(int groupIndex, p2.b1_2 group, int[] support);
}
