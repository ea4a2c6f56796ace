// Stand-in for a byte-buffer helper: writes the remaining bytes to a file.
package b7;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class c_2 {
    public static void d(ByteBuffer buffer, File file) throws IOException {
        if (buffer == null) {
            throw new IOException("No buffer");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer.duplicate());
        }
    }
}
