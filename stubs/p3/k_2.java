// Stand-in for a language-aware track info.
package p3;

public class k_2 {
    public final int group;
    public final int track;
    public final int support;
    public final String language;

    public k_2(int group, p2.b1_2 trackGroup, int track, i_2 parameters, int support, String language) {
        this.group = group;
        this.track = track;
        this.support = support;
        this.language = language;
    }
}
