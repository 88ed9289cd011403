/*
 * Lets a DrawingView report a stroke's start and end to its owner.
 */
package unnamed;

/**
 * Told by a DrawingView when a stroke starts and when it is finished.
 */
public interface DrawingCallback {
    void onStartDrawing();

    void onStopDrawing(DrawingView view);
}
