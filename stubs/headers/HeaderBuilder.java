// Stand-in for the streaming request header builder.
package headers;

import com.google.common.collect.ImmutableListMultimap;

public final class HeaderBuilder {
    public final ImmutableListMultimap.Builder<String, String> namesAndValues = ImmutableListMultimap.builder();

    /** Starts with the sequence number, the user agent and, when given, the session id. */
    public HeaderBuilder(String userAgent, String sessionId, int cSeq) {
        add("CSeq", String.valueOf(cSeq));
        add("User-Agent", userAgent);
        if (sessionId != null) add("Session", sessionId);
    }

    public HeaderBuilder add(String name, String value) {
        namesAndValues.put(name, value);
        return this;
    }
}
