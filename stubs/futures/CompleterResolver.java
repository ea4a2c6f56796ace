// Stand-in for the future resolver that attaches a completer.
package futures;

public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer) throws Exception;
}
