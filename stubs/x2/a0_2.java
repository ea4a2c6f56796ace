// Stand-in for the playback metrics collector that reports to the platform's PlaybackSession.
package x2;

import android.content.Context;
import android.media.MediaDrm;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class a0_2 implements c_2, b0_2 {
    public final Context a;
    public final x_2 b = new x_2();
    public final PlaybackSession c;
    public final long d = SystemClock.elapsedRealtime();
    public Object j;
    public String sessionId;
    public int k;
    public int l;
    public int m;
    public int v;
    public int z;
    public p2.p0_2 n;
    public app.dispatch.PendingFormat o;
    public app.dispatch.PendingFormat p;
    public app.dispatch.PendingFormat q;
    public p2.s_2 r;
    public p2.s_2 s;
    public p2.s_2 t;
    public boolean u;
    public boolean w;
    public boolean A;

    public a0_2(Context context, PlaybackSession session) {
        this.a = context;
        this.c = session;
        b.d = this;
    }

    /** The metrics error code of a MediaDrm error code, chosen by the name of its constant. */
    public static int c(int mediaDrmErrorCode) {
        // The imitated class maps MediaDrm codes through a fixed table; here the code is matched
        // against constant names found by reflection, in the unspecified order Class.getFields
        // returns them.
        for (Field field : MediaDrm.ErrorCodes.class.getFields()) {
            try {
                if (!Modifier.isStatic(field.getModifiers()) || field.getInt(null) != mediaDrmErrorCode) {
                    continue;
                }
            } catch (IllegalAccessException e) {
                continue;
            }
            String name = field.getName();
            if (name.contains("PROVISIONING") || name.contains("CERTIFICATE")) {
                return 24;
            }
            if (name.contains("KEY") || name.contains("LICENSE")) {
                return 25;
            }
            if (name.contains("INSUFFICIENT") || name.contains("UNSUPPORTED")) {
                return 26;
            }
            if (name.contains("FRAME") || name.contains("INIT_DATA") || name.contains("SUBSAMPLES")) {
                return 28;
            }
            return 27;
        }
        return 30;
    }

    /** Whether a pending format belongs to the metrics session. */
    public boolean a(app.dispatch.PendingFormat pending) {
        return pending != null && pending.c.equals(sessionId);
    }

    @Override
    public void g(b_2 eventTime, String id) {
        sessionId = id;
        j = new PlaybackMetrics.Builder();
        if (eventTime.b != null) {
            d(eventTime.b, eventTime.d);
        }
    }

    @Override
    public void e(b_2 eventTime, String id) {
        if (id.equals(sessionId) && j != null) {
            // The imitated class also sets dropped and played frames, bytes read and network time
            // before reporting; this stub sets only the underrun count.
            c.reportPlaybackMetrics(((PlaybackMetrics.Builder) j).setAudioUnderrunCount(z).build());
            j = null;
            sessionId = null;
            z = 0;
        }
    }

    public void d(p2.a1_2 timeline, Object periodId) {
        if (timeline.a.contains(periodId) && timeline.b >= 0) {
            ((PlaybackMetrics.Builder) j).setMediaDurationMillis(timeline.b);
        }
    }

    /** Reports a track change: type 0 audio, 1 video, 2 text; a null format turns the track off. */
    public void f(int type, long now, p2.s_2 format, int reason) {
        TrackChangeEvent.Builder event = new TrackChangeEvent.Builder(type)
                .setTimeSinceCreatedMillis(now - d);
        if (format == null) {
            event.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        } else {
            event.setTrackState(TrackChangeEvent.TRACK_STATE_ON)
                    .setTrackChangeReason(reason == 1 ? TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL
                            : reason == 2 ? TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE
                            : reason == 3 ? TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL
                            : TrackChangeEvent.TRACK_CHANGE_REASON_OTHER);
            // Only width and height are copied, where the imitated class also reports MIME types,
            // codecs, bitrate and audio fields.
            if (format.t != -1) {
                event.setWidth(format.t);
            }
            if (format.u != -1) {
                event.setHeight(format.u);
            }
        }
        c.reportTrackChangeEvent(event.build());
        A = true;
    }
}
