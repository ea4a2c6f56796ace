package app.dispatch;

import java.util.concurrent.Callable;

/** The owner of still captures: b is the capture it runs. */
public class v0_2 {
    public Callable<Object> b;

    public Object a() throws Exception {
        return b.call();
    }
}
