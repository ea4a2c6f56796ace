// Stand-in for a disk cache: read a file, write through a writer, clear.
package m6;

import java.io.File;

public interface a_2 {
    File a(i6.i_2 key);

    void b(i6.i_2 key, k6.k_2 writer);

    void clear();
}
