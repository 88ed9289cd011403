/*
 * Lays a full-size DrawingView over the photo when it is built, and tracks additions in
 * addedViews. Each finished stroke appends the shared drawing view and each text appends its
 * TextView. Because of this the same drawing view can appear many times, once per stroke, and the
 * order of the list shows which kind of addition came last. The listener is the builder's context
 * and hears when a brush stroke starts and stops. redoViews holds the entries that have been taken
 * back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Keeps what is added on the photo, in order: one DrawingView entry for each stroke and each
 * text view, so that undo and redo can take them back and restore them.
 */
public class EditorController implements DrawingCallback {
    public PhotoEditorView parentView;
    public DrawingView drawingView;
    /**
     * Duplicates are expected: a stroke, then a text, then another stroke gives [drawingView,
     * text, drawingView].
     */
    public List<View> addedViews = new ArrayList<>();
    public List<View> redoViews = new ArrayList<>();
    public EditorListener listener;
    public boolean enabled;

    public EditorController(Builder builder) {
        parentView = builder.parentView;
        enabled = builder.enabled;
        // The context has to implement EditorListener, or this cast throws ClassCastException.
        listener = (EditorListener) builder.context;
        drawingView = new DrawingView(builder.context);
        drawingView.callback = this;
        // Added after the children the photo view already has, so the brush layer sits above them;
        // text added later sits above the brush layer.
        parentView.addView(drawingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Adds the text in the brush colour at the middle of the photo; an empty text adds nothing. */
    public void addText(String text, Typeface font) {
        // trim makes text of only spaces, such as " ", add no view at all.
        if (text.trim().isEmpty()) {
            return;
        }
        TextView view = new TextView(parentView.getContext());
        view.setText(text);
        view.setTypeface(font);
        // Text takes the brush's current colour, so a colour picked for the brush also colours the
        // next text.
        view.setTextColor(drawingView.color);
        view.setTextSize(EditorDefaults.TEXT_SIZE);
        // Without enabled, the text cannot be dragged and stays centred.
        if (enabled) {
            view.setOnTouchListener(new TouchHandler());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(view, params);
        addedViews.add(view);
    }

    /** Removes every stroke and added view, with nothing left to redo. */
    public void clearAllViews() {
        for (View view : addedViews) {
            // The drawing layer is kept in place; only its strokes are cleared below.
            if (view != drawingView) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        drawingView.paths.clear();
        drawingView.redoPaths.clear();
        drawingView.invalidate();
    }

    /** A redone stroke: its entry moves from redoViews back to addedViews. */
    public void onViewRestored(DrawingView view) {
        // Removes by index, so only one of several drawing-view entries goes; the view must be in
        // redoViews, or the index is -1 and remove throws.
        redoViews.remove(redoViews.lastIndexOf(view));
        addedViews.add(view);
    }

    @Override
    public void onStartDrawing() {
        listener.onStartViewChange(EditorViewType.BRUSH_DRAWING);
    }

    @Override
    public void onStopDrawing(DrawingView view) {
        // One entry per finished stroke, even though every entry is the same drawing view.
        addedViews.add(view);
        listener.onStopViewChange(EditorViewType.BRUSH_DRAWING);
    }

    /** The editor's settings: the context (also its EditorListener), the photo, and whether added text can be dragged. */
    public static class Builder {
        public Context context;
        public PhotoEditorView parentView;
        /**
         * Copied to the controller and decides whether new text gets a TouchHandler.
         */
        public boolean enabled;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }
}
