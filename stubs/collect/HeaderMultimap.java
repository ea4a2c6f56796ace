// Stand-in for a multimap of header names to values, in insertion order.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeaderMultimap {
    private final Map<String, List<String>> map = new LinkedHashMap<>();

    public void put(String name, String value) {
        map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(map.keySet());
    }

    /** The values under the name, oldest first; empty when absent. */
    public List<String> get(String name) {
        return Collections.unmodifiableList(map.getOrDefault(name, Collections.emptyList()));
    }
}
