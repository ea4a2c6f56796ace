// Stand-in for a widget host.
package widget;

public class Host {
}
