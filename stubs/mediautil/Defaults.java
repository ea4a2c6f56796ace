// Stand-in for a shared default value.
package mediautil;

public final class Defaults {
    public static final Object DEFAULT = new Object();
}
