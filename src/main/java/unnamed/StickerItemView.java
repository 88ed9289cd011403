/*
 * A FrameLayout that holds the sticker image, a border view with the same size and margins, and
 * four handle ImageViews pinned to the corners by gravity. The margins leave room for the handles
 * outside the image. The delete, scale and rotate handles act on this whole view. Flip mirrors
 * only the image. A TouchHandler on the whole view drags the sticker and lets two fingers scale
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

/**
 * A sticker with a border and four handles: delete removes it, flip mirrors it, scale enlarges
 * it and rotate turns it; it moves by drag.
 */
public class StickerItemView extends FrameLayout {
    public ImageView image, deleteView, flipView, scaleView, rotateView;
    public View borderView;

    public StickerItemView(Context context, int drawableId) {
        super(context);
        // 28 dp in pixels: at a density of 2.0 this is a 56 px margin on each side.
        int margin = (int) (28 * getResources().getDisplayMetrics().density);
        image = new ImageView(context);
        image.setImageResource(drawableId);
        // The border takes the picture's size, with room around both for the handles.
        LayoutParams params = new LayoutParams(image.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicHeight());
        params.setMargins(margin, margin, margin, margin);
        addView(image, params);
        GradientDrawable border = new GradientDrawable();
        // The stroke is 2 raw pixels and is not scaled by density.
        border.setStroke(2, Color.GRAY);
        borderView = new View(context);
        borderView.setBackground(border);
        // A copy of the image's params, so the border matches the image's size and margins
        // exactly.
        addView(borderView, new LayoutParams(params));
        // The handles are added after the image and the border, so they draw above both.
        deleteView = handle(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT);
        // Removes this sticker from whatever parent holds it; the parent must be a ViewGroup.
        deleteView.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        flipView = handle(R.drawable.sticker_flip, Gravity.TOP | Gravity.RIGHT);
        // Negating toggles the mirror: 1 becomes -1, and the next tap turns it back to 1.
        flipView.setOnClickListener(v -> image.setScaleX(-image.getScaleX()));
        scaleView = handle(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.RIGHT);
        scaleView.setOnClickListener(v -> {
            // Each tap multiplies the scale by 1.25, so it goes 1, 1.25, 1.5625 and so on.
            setScaleX(getScaleX() * 1.25f);
            setScaleY(getScaleY() * 1.25f);
        });
        rotateView = handle(R.drawable.sticker_rotate, Gravity.BOTTOM | Gravity.LEFT);
        // Each tap adds 45 degrees; after eight taps the sticker is back at its starting angle.
        rotateView.setOnClickListener(v -> setRotation(getRotation() + 45));
        setOnTouchListener(new TouchHandler());
    }

    /**
     * Adds a wrap-content handle at the corner set by the gravity and returns it, so the caller
     * can attach a click listener.
     */
    public ImageView handle(int drawableId, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawableId);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }
}
