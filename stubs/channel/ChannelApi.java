// Stand-in for the channel API: registers created objects under their ids.
package channel;

import java.util.HashMap;
import java.util.Map;

public class ChannelApi {
    public final Map<String, Long> handles = new HashMap<>();

    /** Registers an object under the id and returns its handle. */
    public Long create(String id, CreationParams params) {
        if (id == null || handles.containsKey(id)) throw new IllegalArgumentException("Cannot create " + id);
        Long handle = (long) handles.size() + 1;
        handles.put(id, handle);
        return handle;
    }

    public static void reportError(Exception e, Reply reply) {
        reply.error(new ChannelError(e.getClass().getSimpleName(), e.getMessage(), null));
    }
}
