// Stand-in for an immutable list.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public final class FrozenList<E> extends AbstractList<E> {
    private final Object[] items;

    FrozenList(Collection<? extends E> items) {
        this.items = items.toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
