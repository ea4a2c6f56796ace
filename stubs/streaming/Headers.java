// Stand-in for a streaming message's headers.
package streaming;

import collect.HeaderMultimap;
import headers.HeaderBuilder;
import java.util.List;

public final class Headers {
    public final HeaderMultimap namesAndValues;

    public Headers(HeaderBuilder builder) {
        namesAndValues = builder.namesAndValues;
    }

    /** The last value under the name, or null. */
    public String get(String name) {
        List<String> values = namesAndValues.get(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
