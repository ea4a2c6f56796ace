// Stand-in for the resolver that is handed a future's completer.
package e1;

public interface j_2 {
    String F(i_2 completer);
}
