// Camera stand-in: a photo capture use case; the saved file holds one byte, the metadata's mirror flag.
package a0;

import android.util.Rational;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class CaptureSlot {
    public Object f = new c0.l1_2();
    public Rational t_3;

    /** Sets the target rotation; true when it changed. */
    public boolean C(int rotation) {
        c0.l1_2 config = (c0.l1_2) f;
        if (config.a != null && config.a == rotation) {
            return false;
        }
        config.a = rotation;
        return true;
    }

    public void K(a1_2 options, Executor executor, Callback callback) {
        try {
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                out.write(options.metadata.a ? 1 : 0);
            }
            executor.execute(callback::onSaved);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(e));
        }
    }

    public interface Callback {
        void onSaved();

        void onError(Exception error);
    }
}
