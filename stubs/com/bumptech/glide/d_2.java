// Stand-in for a shared helper class: trace labels, frame-header check, rotation degrees.
package com.bumptech.glide;

public class d_2 {
    /** The trace-section label: the name, cut to the 127 characters Trace allows. */
    public static String a0(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /**
     * Checks a frame header in buf.data[0, limit): sync code (2 bytes, big-endian), sample number
     * (4 bytes, big-endian), then the XOR of those 6 bytes. A sample number not below a known
     * total is rejected. On success the sample number goes to out.
     */
    public static boolean d(mediautil.ParsableBytes buf, extractor.StreamMetadata meta, int syncCode,
            streaming.SampleNumberHolder out) {
        byte[] b = buf.data;
        if (buf.limit() < 7 || ((b[0] & 255) << 8 | (b[1] & 255)) != syncCode) return false;
        int check = 0;
        long sample = 0;
        for (int i = 0; i < 6; i++) check ^= b[i];
        for (int i = 2; i < 6; i++) sample = sample << 8 | (b[i] & 255);
        if ((byte) check != b[6] || (meta.totalSamples > 0 && sample >= meta.totalSamples)) return false;
        out.sampleNumber = sample;
        return true;
    }

    /** The degrees of a surface rotation 0..3. */
    public static int W(int rotation) {
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
        return rotation * 90;
    }
}
