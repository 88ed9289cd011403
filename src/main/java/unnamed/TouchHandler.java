/*
 * Moves a view by how far the finger travels on the raw screen. With two fingers, it scales the
 * view by the ratio of their current span to the span when the second finger landed. Raw
 * coordinates are used so that the view's own moves do not change the values being measured. lastX
 * and lastY are stored on every event, so each move adds only the change since the event before.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a view: one finger moves it, two fingers scale it.
 */
public class TouchHandler implements View.OnTouchListener {
    public float lastX, lastY, startSpan, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() > 1) {
            // The distance between the first two pointers. Fingers at x 50 and 150 give 100;
            // moving to 50 and 250 gives 200, so the scale becomes startScale × 2.
            float span = (float) Math.hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                startSpan = span;
                startScale = view.getScaleX();
            } else if (action == MotionEvent.ACTION_MOVE) {
                view.setScaleX(startScale * span / startSpan);
                view.setScaleY(startScale * span / startSpan);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // When the first of two fingers lifts, the other one goes on moving the view.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Stored on every event, DOWN included, so the first MOVE measures from where the finger
        // landed.
        lastX = event.getRawX(index);
        lastY = event.getRawY(index);
        return true;
    }
}
