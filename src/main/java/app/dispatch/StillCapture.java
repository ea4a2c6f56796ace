package app.dispatch;

import java.util.concurrent.Callable;

/** The owner of still captures: b is the capture it runs. */
public class StillCapture {
    public Callable<Object> b;

    public Object a() throws Exception {
        return b.call();
    }
}
