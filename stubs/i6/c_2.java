// Stand-in for an encoder that writes data to a file.
package i6;

import java.io.File;

public interface c_2 {
    boolean t(Object data, File file, l_2 options);
}
