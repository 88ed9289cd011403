/*
 * Hands the request to Activity.requestPermissions; the answer arrives in that activity's
 * onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;

/**
 * Runtime permission requests.
 */
public class PermissionUtils {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
