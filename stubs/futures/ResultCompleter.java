// Stand-in for a future's completer.
package futures;

public class ResultCompleter {
}
