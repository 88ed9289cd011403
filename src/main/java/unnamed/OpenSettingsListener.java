/*
 * A dialog button handler that opens the system page with this app's details, addressed by a
 * package URI.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Go to settings" of the dialog shown after a permanent refusal: opens this app's details
 * screen, where the permission can be allowed.
 */
public class OpenSettingsListener extends RationaleDenyListener {
    public OpenSettingsListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.fromParts builds "package:" followed by the app's package name, the form
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to find the app.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
