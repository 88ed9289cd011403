/*
 * Lists the given asset paths in a dialog. The tapped path is loaded with Typeface.createFromAsset
 * and handed to the listener. A path that is missing from assets makes that load throw.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Offers the fonts in assets under the given names and tells its listener the one picked.
 */
public class FontPicker {
    public Listener listener;

    public void show(Context context, String[] fontFiles) {
        new AlertDialog.Builder(context).setTitle("Font").setItems(fontFiles, (dialog, which) ->
                listener.onFontPicked(Typeface.createFromAsset(context.getAssets(), fontFiles[which]))).show();
    }

    public interface Listener {
        void onFontPicked(Typeface font);
    }
}
