// Stand-in for the preconditions helper.
package com.bumptech.glide;

public class e_2 {
    public static void C(String msg, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }

    public static <T> T v(T o, String msg) {
        if (o == null) {
            throw new NullPointerException(msg);
        }
        return o;
    }
}
