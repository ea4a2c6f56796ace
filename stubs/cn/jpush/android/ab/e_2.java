// Stand-in for a string helper: the prefix joined with the value.
package cn.jpush.android.ab;

public class e_2 {
    public static String d(String prefix, Object value) {
        return prefix + value;
    }
}
