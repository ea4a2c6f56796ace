// Stand-in for the immutable list factory.
package collect;

import java.util.Collection;

public final class FrozenLists {
    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        return items instanceof FrozenList ? (FrozenList<E>) items : new FrozenList<>(items);
    }
}
