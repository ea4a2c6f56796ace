// Stand-in for a serial executor.
package executor;

public class SerialExecutor {
}
