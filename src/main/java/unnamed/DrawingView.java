/*
 * A view that records finger strokes as Paths, each carrying its own colour, and repaints all of
 * them on every draw. It takes touches only while enabled. A down pushes a new stroke, moves
 * extend the top stroke, and up or cancel close it. The callback hears the start and the end of
 * each stroke, which lets the owner log the stroke for undo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * The brush layer over the photo: while enabled, each touch from down to up draws one stroke in
 * the current colour.
 */
public class DrawingView extends View {
    /**
     * Drawn in push order, so a later stroke paints over earlier ones; the top of the stack is the
     * newest stroke.
     */
    public Stack<Stroke> paths = new Stack<>();
    public Stack<Stroke> redoPaths = new Stack<>();
    public DrawingCallback callback;
    public boolean enabled;
    /**
     * Copied into each new stroke, so changing it never recolours strokes already drawn.
     */
    public int color = EditorDefaults.COLOR;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(EditorDefaults.BRUSH_SIZE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : paths) {
            // One Paint is shared by all strokes, so its colour is set again for each stroke.
            paint.setColor(stroke.color);
            canvas.drawPath(stroke, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Returning false passes the touch on to the parent, so the view under the brush layer
            // can still be dragged.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Stroke stroke = new Stroke();
                stroke.color = color;
                stroke.moveTo(event.getX(), event.getY());
                paths.push(stroke);
                callback.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                paths.peek().lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the stroke at the last point and report it as finished.
                paths.peek().lineTo(event.getX(), event.getY());
                callback.onStopDrawing(this);
                break;
        }
        // Repaints after every handled event so the line grows while the finger moves.
        invalidate();
        return true;
    }

    /** A stroke with the colour it was drawn in. */
    public static class Stroke extends Path {
        public int color;
    }
}
