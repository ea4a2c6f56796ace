// Stand-in for an immutable map.
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap<K, V> extends AbstractMap<K, V> {
    public static final FrozenMap EMPTY = new FrozenMap<>(Collections.emptyMap());
    private final Map<K, V> map;

    public FrozenMap(Map<? extends K, ? extends V> map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
