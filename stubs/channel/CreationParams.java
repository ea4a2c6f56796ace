// Stand-in for a channel object's creation parameters.
package channel;

public class CreationParams {
}
