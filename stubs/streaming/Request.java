// Stand-in for a streaming request.
package streaming;

import android.net.Uri;

public final class Request {
    public final Uri uri;
    public final int method;
    public final Headers headers;
    public final String body;

    public Request(Uri uri, int method, Headers headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
