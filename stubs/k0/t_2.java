// Stand-in for the take-picture manager.
package k0;

import com.google.common.util.concurrent.ListenableFuture;

public interface t_2 {
    ListenableFuture a(int jpegQuality, int rotation);
}
