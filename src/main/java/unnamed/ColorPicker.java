/*
 * Shows a list dialog of colour names and passes the listener the colour at the tapped row's
 * index.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

/**
 * Offers a few colours and tells its listener the one picked.
 */
public class ColorPicker {
    /**
     * names and colors must keep the same length and order: row 2, "Red", gives colors[2],
     * Color.RED.
     */
    public static final String[] names = {"Black", "White", "Red", "Green", "Blue", "Yellow"};
    public static final int[] colors = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    public Listener listener;

    public void show(Context context) {
        new AlertDialog.Builder(context).setTitle("Colour")
                .setItems(names, (dialog, which) -> listener.onColorPicked(colors[which])).show();
    }

    public interface Listener {
        void onColorPicked(int color);
    }
}
