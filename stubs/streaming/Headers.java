// Stand-in for a streaming message's headers.
package streaming;

import com.google.common.collect.ImmutableListMultimap;
import headers.HeaderBuilder;
import java.util.List;

public final class Headers {
    public final ImmutableListMultimap<String, String> namesAndValues;

    public Headers(HeaderBuilder builder) {
        namesAndValues = builder.namesAndValues.build();
    }

    /** The last value under the name, or null. */
    public String get(String name) {
        List<String> values = namesAndValues.get(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
