// Stand-in for an immutable list: a fixed array of elements.
package y8;

import java.util.AbstractList;
import java.util.Arrays;

public class q0_2 extends AbstractList<Object> implements u1_2 {
    public static final o0_2 b = new o0_2(new Object[0]);

    final Object[] a;

    q0_2(Object[] items) {
        this.a = items;
    }

    /** The first size slots of contents. */
    public static q0_2 n(int size, Object[] contents) {
        return size == 0 ? b : new o0_2(Arrays.copyOf(contents, size));
    }

    @Override
    public Object get(int index) {
        return a[index];
    }

    @Override
    public int size() {
        return a.length;
    }

    @Override
    public a_2 listIterator(int index) {
        return new a_2(this, index);
    }
}
