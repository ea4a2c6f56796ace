// Stand-in for a precondition helper.
package unnamed;

public class f_2 {
    public static Object l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
