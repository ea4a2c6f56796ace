// Camera stand-in: CameraX, with its camera repository and executor.
package a0;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class y_2 {
    public final c0.k0_2 a = new c0.k0_2();
    public Executor d = Runnable::run;
    public Context context;
    public ListenableFuture initFuture;
}
