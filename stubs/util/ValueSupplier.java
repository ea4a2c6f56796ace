// Stand-in for a value supplier.
package util;

public interface ValueSupplier {
    Object get();
}
