// Stand-in for a shared helper class: trace labels.
package com.bumptech.glide;

public class d_2 {
    /** The trace-section label: the name, cut to the 127 characters Trace allows. */
    public static String a0(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
