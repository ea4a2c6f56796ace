// Stand-in for the streaming message serializer.
package streaming;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

public final class MessageUtil {
    // The method numbers are this stand-in's own: RTSP's methods in alphabetical order from 1.
    private static final String[] METHODS = {"UNSET", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /** The request line, one "Name: value" line a header value, an empty line, then the body. */
    public static ImmutableList<String> serializeRequest(Request request) {
        List<String> lines = new ArrayList<>();
        lines.add(METHODS[request.method] + " " + request.uri + " RTSP/1.0");
        for (String name : request.headers.namesAndValues.keySet()) {
            for (String value : request.headers.namesAndValues.get(name)) lines.add(name + ": " + value);
        }
        lines.add("");
        lines.add(request.body);
        return ImmutableList.copyOf(lines);
    }
}
