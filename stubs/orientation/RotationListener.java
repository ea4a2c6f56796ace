// Stand-in for the orientation listener that feeds a session's rotation.
package orientation;

import android.content.Context;
import android.view.OrientationEventListener;
import app.dispatch.RtspClientSession;

public class RotationListener extends OrientationEventListener {
    private final RtspClientSession session;

    public RotationListener(RtspClientSession session, Context context) {
        super(context);
        this.session = session;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        session.currentIndex = orientation;
    }
}
