// Stand-in for a shared helper class: precondition checks.
package com.bumptech.glide;

import java.util.List;

public class e_2 {
    /** Checks state. */
    public static void F(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }

    /** Checks an argument. */
    public static void m(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }

    /** Checks for null and returns the value. */
    public static <T> T G(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    /** Checks state, with a message. */
    public static void C(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }

    /** Checks for null, with a message, and returns the value. */
    public static <T> T v(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** The last value of a header list. */
    public static String Y(List<String> values) {
        return values.get(values.size() - 1);
    }
}
