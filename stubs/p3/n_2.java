// Stand-in for a video track info.
package p3;

public class n_2 {
    public final int group;
    public final int track;
    public final int support;
    public final int mixedSupport;
    public final boolean withinMaxPixels;

    public n_2(int group, p2.b1_2 trackGroup, int track, i_2 parameters, int support, int mixedSupport,
            boolean withinMaxPixels) {
        this.group = group;
        this.track = track;
        this.support = support;
        this.mixedSupport = mixedSupport;
        this.withinMaxPixels = withinMaxPixels;
    }
}
