// Stand-in for the API manager: its message handler and connections by key.
package apiinternal;

import android.os.Handler;
import java.util.HashMap;
import java.util.Map;

public class ApiManager {
    public final Handler messageHandler;
    public final Map<ApiKey, ApiConnection> connections = new HashMap<>();

    public ApiManager(Handler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
