package unnamed;

import android.app.Activity;

/**
 * Base of the editor screen; the editor implements its callbacks itself.
 */
public class EditorBaseActivity extends Activity {
}
