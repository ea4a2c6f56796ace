// Stand-in for the list future that takes one completer.
package futureutils;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ListResultFuture {
    public Completer completer;
}
