package unnamed;

import android.app.Activity;

/**
 * Base of the app's screens that ask for permissions; what they need is Activity's own.
 */
public class AppBaseActivity extends Activity {
}
