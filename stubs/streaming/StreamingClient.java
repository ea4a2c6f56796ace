// Stand-in for the streaming client: its settings, pending requests, sender and error listener.
package streaming;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import com.google.common.collect.ImmutableList;
import mediautil.Consumer;
import parsing.ParserException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class StreamingClient {
    public String userAgent;
    public String sessionId;
    public Authenticator authenticator;
    public Credentials credentials;
    public final SparseArray<Request> pendingRequests = new SparseArray<>();
    public final Sender sender = new Sender();
    public Consumer<PlaybackException> errorListener;

    public static void dispatchError(StreamingClient client, PlaybackException error) {
        if (client.errorListener != null) client.errorListener.accept(error);
    }

    public static void logMessage(StreamingClient client, ImmutableList<String> lines) {
        Log.v("StreamingClient", String.join("\n", lines));
    }

    public static class Credentials {
        public final String username;
        public final String password;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /** Basic authorization. */
    public static class Authenticator {
        /**
         * Always Basic here, ignoring uri and method; the imitated class uses them when the server
         * asks for Digest.
         */
        public String getAuthorizationHeader(Credentials credentials, Uri uri, int method) throws ParserException {
            String pair = credentials.username + ":" + credentials.password;
            return "Basic " + Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    /** Writes each message's lines, CRLF-ended, to the stand-in connection. */
    public static class Sender {
        public final ByteArrayOutputStream connection = new ByteArrayOutputStream();

        /**
         * Writes into memory on the caller's thread; the imitated sender writes to the socket on a
         * thread of its own.
         */
        public void send(ImmutableList<String> lines) {
            byte[] bytes = (String.join("\r\n", lines)).getBytes(StandardCharsets.UTF_8);
            connection.write(bytes, 0, bytes.length);
        }
    }
}
