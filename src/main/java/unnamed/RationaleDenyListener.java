/*
 * Keeps the activity for its subclasses and only closes the dialog; each subclass replaces onClick
 * for its own button.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" of the dialog shown after a refused permission: it only closes the dialog.
 */
public class RationaleDenyListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public RationaleDenyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
