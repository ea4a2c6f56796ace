// Stand-in for the list future that takes one completer.
package futureutils;

import futures.ResultCompleter;

public class ListResultFuture {
    public ResultCompleter completer;
}
