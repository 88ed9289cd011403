/*
 * Asks again for MainActivity's permission list, without closing the dialog itself. The answer
 * reaches the activity's onRequestPermissionsResult with request code 101.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.elmenia.indianphotoeditor.photoeditor.photoframe.MainActivity;

/**
 * "Yes" of the dialog shown after a refused permission: it asks for the permissions again.
 */
public class RationaleRetryListener extends RationaleDenyListener {
    public RationaleRetryListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.requestPermissions(activity, MainActivity.permissions, 101);
    }
}
