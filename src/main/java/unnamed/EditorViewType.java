/*
 * Kinds of change reported to EditorListener; brush drawing is the only kind.
 */
package unnamed;

/**
 * What the editor is changing when it tells its EditorListener.
 */
public enum EditorViewType {
    BRUSH_DRAWING
}
