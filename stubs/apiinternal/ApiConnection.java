// Stand-in for an API connection.
package apiinternal;

import apicommon.ConnectionStatus;

public interface ApiConnection {
    void handleStatus(ConnectionStatus status);
}
