/*
 * Brush colour, stroke width and text size that apply until the user picks others.
 */
package unnamed;

import android.graphics.Color;

/**
 * Starting values of the editor's tools.
 */
public class EditorDefaults {
    public static final int COLOR = Color.BLACK;
    public static final float BRUSH_SIZE = 12;
    public static final float TEXT_SIZE = 30;
}
