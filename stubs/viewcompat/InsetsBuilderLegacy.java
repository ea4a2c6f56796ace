// Stand-in for the window insets builder below API 30.
package viewcompat;

public class InsetsBuilderLegacy {
}
