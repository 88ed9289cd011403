/*
 * Feeds pictures to an AdapterView from an Object array that may hold boxed drawable ids and File
 * objects. getView checks the type at each position and loads the picture into either a new
 * ImageView or a recycled one.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * Pictures for a grid or a strip: drawable ids (frames, stickers) or saved files (the album).
 */
public class FrameGridAdapter extends BaseAdapter {
    public Context context;
    public Object[] images;

    public FrameGridAdapter(Context context, int[] imageIds) {
        // Boxes each id into an Integer so both constructors share one Object[]; {5, 7} becomes
        // two Integer elements.
        this(context, Arrays.stream(imageIds).boxed().toArray());
    }

    public FrameGridAdapter(Context context, Object[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and every call sets its picture again, so an old image never
        // stays on screen.
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        view.setAdjustViewBounds(true);
        if (images[position] instanceof File) {
            view.setImageURI(Uri.fromFile((File) images[position]));
        } else {
            // Any element that is not a File must be an Integer, or this cast throws.
            view.setImageResource((Integer) images[position]);
        }
        return view;
    }
}
