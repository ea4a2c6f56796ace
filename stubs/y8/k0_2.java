// Stand-in for the capacity rule of list builders.
package y8;

public final class k0_2 {
    public static int b(int current, int needed) {
        return needed <= current ? current : Math.max(needed, current + (current >> 1) + 1);
    }
}
