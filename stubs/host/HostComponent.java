// Stand-in for a host component.
package host;

public class HostComponent {
}
