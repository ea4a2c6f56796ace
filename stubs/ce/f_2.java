// Stand-in for a text helper: is the text blank.
package ce;

public class f_2 {
    public static boolean b0(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
