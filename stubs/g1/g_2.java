// Stand-in for an activity helper: asks for permissions; the answer comes later to the activity.
package g1;

import android.app.Activity;

public class g_2 {
    public static void A(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
