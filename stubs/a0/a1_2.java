// Camera stand-in: the output options of a photo, its file and metadata.
package a0;

import java.io.File;

public class a1_2 {
    public final File file;
    public final z0_2 metadata;

    public a1_2(File file, Object resolver, Object uri, Object values, Object stream, z0_2 metadata) {
        this.file = file;
        this.metadata = metadata;
    }
}
