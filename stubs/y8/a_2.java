// Stand-in for a list iterator over an immutable list.
package y8;

import java.util.List;
import java.util.ListIterator;

public class a_2 implements ListIterator<Object> {
    private final List<Object> list;
    private int next;

    a_2(List<Object> list, int index) {
        this.list = list;
        this.next = index;
    }

    public boolean hasNext() {
        return next < list.size();
    }

    /**
     * Past the end, throws IndexOutOfBoundsException after advancing next; the library throws
     * NoSuchElementException without moving.
     */
    public Object next() {
        return list.get(next++);
    }

    public boolean hasPrevious() {
        return next > 0;
    }

    public Object previous() {
        return list.get(--next);
    }

    public int nextIndex() {
        return next;
    }

    public int previousIndex() {
        return next - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object item) {
        throw new UnsupportedOperationException();
    }

    public void add(Object item) {
        throw new UnsupportedOperationException();
    }
}
