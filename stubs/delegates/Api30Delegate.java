// Stand-in for the API 30 delegate.
package delegates;

public class Api30Delegate {
}
