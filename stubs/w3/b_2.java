// Stand-in for the Kotlin null check of parameters.
package w3;

public final class b_2 {
    public static void i(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
