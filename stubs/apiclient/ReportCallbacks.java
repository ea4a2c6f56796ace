// Stand-in for the API client's status callbacks.
package apiclient;

import apicommon.ConnectionStatus;

public interface ReportCallbacks {
    void dispatch(ConnectionStatus status);
}
