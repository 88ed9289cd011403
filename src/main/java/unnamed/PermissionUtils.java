package unnamed;

import android.app.Activity;

/**
 * Runtime permission requests.
 */
public class PermissionUtils {
    /** The request code of the last request made, 0 before any. */
    public static int state;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        state = requestCode;
        activity.requestPermissions(permissions, requestCode);
    }
}
