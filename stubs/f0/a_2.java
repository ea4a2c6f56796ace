// Stand-in for an async function: a step that turns a value into a future.
package f0;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture apply(Object value);
}
