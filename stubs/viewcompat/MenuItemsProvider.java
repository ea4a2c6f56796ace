// Stand-in for a menu provider.
package viewcompat;

public interface MenuItemsProvider {
}
