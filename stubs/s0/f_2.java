// Camera stand-in: the process camera provider.
package s0;

import com.google.common.util.concurrent.ListenableFuture;

public class f_2 {
    public static f_2 i;

    public final Object a = new Object();
    public a0.y_2 f;
    public ListenableFuture d;
}
