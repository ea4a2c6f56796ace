// Stand-in for a listenable future.
package c9;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface b_2 extends Future<Object> {
    void g(Runnable listener, Executor executor);
}
