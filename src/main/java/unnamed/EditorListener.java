/*
 * Implemented by the editor's context, which EditorController casts to this type.
 */
package unnamed;

/**
 * Told by the EditorController when a change on the photo starts and stops.
 */
public interface EditorListener {
    void onStartViewChange(EditorViewType viewType);

    void onStopViewChange(EditorViewType viewType);
}
