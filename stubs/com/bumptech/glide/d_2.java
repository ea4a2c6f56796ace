// Stand-in for a shared helper class: trace labels.
package com.bumptech.glide;

public class d_2 {
    /** The trace-section label: the name, cut to the 127 characters Trace allows. */
    public static String a0(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** A hash map capacity that holds n entries without a resize. */
    public static int C(int n) {
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1.0f);
    }

    /** The degrees of a surface rotation 0..3. */
    public static int W(int rotation) {
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
        return rotation * 90;
    }
}
