// Stand-in for the regular immutable list.
package y8;

public class o0_2 extends q0_2 {
    o0_2(Object[] items) {
        super(items);
    }
}
