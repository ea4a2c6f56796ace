// Stand-in for the player: its state v(), play-when-ready u() and playback info e0.
package w2;

public class i0_2 implements p2.v0_2 {
    public static class TrackResult {
        public p2.h1_2 d = new p2.h1_2(y8.q0_2.b);
    }

    public static class PlaybackInfo {
        public final TrackResult i = new TrackResult();
        public p2.p0_2 f;
        public int n;
    }

    public final PlaybackInfo e0 = new PlaybackInfo();
    public int state = 1;
    public boolean playWhenReady;

    public void X() {
    }

    public int v() {
        return state;
    }

    public boolean u() {
        return playWhenReady;
    }
}
