package app.holder;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content info below API 25: keeps the content URI, its description, the link URI and two flags.
 */
public class ContentInfoCompatImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int source;
    public final int flags;

    public ContentInfoCompatImpl(Uri contentUri, ClipDescription description, Uri linkUri, int source, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.source = source;
        this.flags = flags;
    }
}
