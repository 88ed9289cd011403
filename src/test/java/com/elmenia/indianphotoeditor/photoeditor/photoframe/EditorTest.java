/*
 * Robolectric tests that open the edit screen with drawable d3 as the frame and use it the way a
 * user would. They click buttons and tool rows, answer dialogs, and send synthetic touches through
 * the window's decor view. The helpers touch, drag, tool, addText and request wrap these steps.
 * Each test then checks the photo, the controller's addedViews and redoViews, the saved files, the
 * broadcasts and the toasts. Native graphics mode lets the tests read back real pixel values from
 * the saved picture.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawingView;
import unnamed.EditorController;
import unnamed.StickerItemView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh activity.
     */
    indian_elmenia_Edit_Activity editor = Robolectric.buildActivity(indian_elmenia_Edit_Activity.class,
            new Intent().putExtra("image", R.drawable.d3)).setup().get();
    /**
     * The activity's EditorController, read directly to inspect its lists and its drawing view.
     */
    EditorController added = editor.editor;

    /**
     * The bitmap currently shown as the photo; the cast expects a BitmapDrawable.
     */
    Bitmap shownPhoto() {
        return ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /** A finger on the screen; each pair of numbers is one pointer, from the view's top left. */
    void touch(View view, int action, float... xy) {
        // Lets 20 ms of main-looper time pass before each event, so work already queued runs
        // first.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        int[] at = new int[2];
        // The view's position in the window turns view-relative points into window coordinates,
        // because the event goes to the decor view.
        view.getLocationInWindow(at);
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the order of the pairs: the first pair is id 0, the second is id
            // 1.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        editor.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Runs any work the touch posted before the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A down, a single move and an up, so a dragged view is expected to shift by exactly (dx, dy).
     */
    void drag(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Clicks a tool row. If item is 0 or more, it also clicks that row of the dialog the tool
     * opens, where a colour index such as 2 gives Color.RED; -1 skips the dialog.
     */
    void tool(int position, int item) {
        editor.toolRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        if (item >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
    }

    /**
     * Opens Text, types into the editor's field and confirms. It then picks entry 0 of the dialog
     * that follows, which is the first font.
     */
    void addText(String text) {
        tool(1, -1);
        editor.editText.setText(text);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /**
     * Clicks a button, checks the request code of the intent it started for a result, and returns
     * that intent.
     */
    Intent request(int button, int requestCode) {
        editor.findViewById(button).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, sent.requestCode);
        return sent.intent;
    }

    @Test
    public void showsChosenFrameOverPhoto() {
        // The frame from the intent extra is shown, and in sortLayout's child order it comes after
        // the photo view, so it draws above the photo.
        assertEquals(R.drawable.d3, shadowOf(editor.sourceImage.getDrawable()).getCreatedFromResId());
        assertTrue(editor.sortLayout.indexOfChild(editor.sourceImage) > editor.sortLayout.indexOfChild(editor.photoEditorView));
    }

    @Test
    public void cameraThumbnailBecomesPhotoAndClearsAddedViews() {
        addText("gone");
        View text = added.addedViews.get(0);
        Intent request = request(R.id.indian_elmenia_Camera, 52);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // A cancelled capture keeps the text that was added.
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(1, added.addedViews.size());
        Bitmap thumbnail = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // On success, the "data" thumbnail becomes the photo as the same object, and every added
        // view is removed.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, shownPhoto());
        assertTrue(added.addedViews.isEmpty());
        assertNull(text.getParent());
    }

    @Test
    public void galleryPickBecomesPhoto() {
        Intent request = request(R.id.indian_elmenia_imgGallery, 53);
        // The gallery request is a chooser, and the GET_CONTENT intent for images sits inside it
        // under EXTRA_INTENT.
        Intent pick = request.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Intent result = new Intent().setData(Uri.parse("content://pictures/1"));
        // A cancelled result is ignored even though it carries a URI.
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, result);
        assertNull(editor.photoEditorView.getSource().getDrawable());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result);
        assertNotNull(shownPhoto());
    }

    @Test
    public void saveWritesWholeCanvasAndAlbumShowsIt() {
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // A green photo lets the centre pixel be told apart from the area around the photo.
        photo.eraseColor(Color.GREEN);
        editor.photoEditorView.getSource().setImageBitmap(photo);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.findViewById(R.id.indian_elmenia_Save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Diwali Photo Frame").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Cake \\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // x = 2 on the middle row lies outside the photo, so its fixed colour shows that the save
        // covers the whole canvas and not just the photo.
        assertEquals(Color.parseColor("#6a1b9a"), picture.getPixel(2, picture.getHeight() / 2));
        assertEquals(Color.GREEN, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        // The first broadcast has to carry the saved file's URI.
        assertEquals(Uri.fromFile(saved[0]), shadowOf(editor.getApplication()).getBroadcastIntents().get(0).getData());
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // An album opened afterwards lists the saved file first.
        indian_elmenia_MyAlbum_Gridview album = Robolectric.buildActivity(indian_elmenia_MyAlbum_Gridview.class).setup().get();
        assertEquals(saved[0], album.gridView.getAdapter().getItem(0));
    }

    @Test
    public void saveFailureIsToldAndNotScanned() throws Exception {
        // A plain file with the folder's name stops the folder from being created, so the save
        // fails.
        new File(Environment.getExternalStorageDirectory(), "Diwali Photo Frame").createNewFile();
        editor.findViewById(R.id.indian_elmenia_Save).performClick();
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeLeavesEditor() {
        editor.findViewById(R.id.indian_elmenia_bandh).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void photoMovesWithOneFingerAndScalesWithTwo() {
        View photo = editor.photoEditorView;
        drag(photo, 50, 50, 40, 30);
        assertEquals(40, photo.getTranslationX(), 0.01);
        assertEquals(30, photo.getTranslationY(), 0.01);
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        // The second pointer goes down; its index, 1, is shifted into the action's pointer-index
        // bits. The span is 100.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 150, 50);
        // The span grows to 200, so the scale goes from 1 to 2.
        touch(photo, MotionEvent.ACTION_MOVE, 50, 50, 250, 50);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
    }

    @Test
    public void brushDrawsStrokesInPickedColourUntilAnotherTool() {
        assertEquals(3, editor.toolRecycler.getAdapter().getItemCount());
        // Row 0 is Brush, and dialog item 2 picks Color.RED.
        tool(0, 2);
        assertEquals("Brush", editor.currentToolText.getText().toString());
        drag(editor.photoEditorView, 50, 50, 40, 30);
        DrawingView drawing = added.drawingView;
        assertEquals(Color.RED, drawing.paths.peek().color);
        // One stroke adds a single entry: the drawing view.
        assertEquals(List.of(drawing), added.addedViews);
        // Only the start and stop log lines for brush drawing are expected, in that order.
        assertEquals(List.of("onStartViewChangeListener() called with: viewType = [BRUSH_DRAWING]",
                        "onStopViewChangeListener() called with: viewType = [BRUSH_DRAWING]"),
                ShadowLog.getLogsForTag(indian_elmenia_Edit_Activity.TAG).stream().map(log -> log.msg)
                        .filter(msg -> msg.contains("ViewChange")).collect(Collectors.toList()));
        // While the brush is on, touches draw instead of moving the photo.
        assertEquals(0, editor.photoEditorView.getTranslationX(), 0.01);
        // Choosing Sticker turns the brush off, so the next drag moves the photo and adds no
        // stroke.
        tool(2, -1);
        assertEquals("Sticker", editor.currentToolText.getText().toString());
        drag(editor.photoEditorView, 50, 50, 40, 30);
        assertEquals(1, drawing.paths.size());
        assertEquals(40, editor.photoEditorView.getTranslationX(), 0.01);
    }

    @Test
    public void textIsAddedInPickedFontAndLastColourAndDrags() {
        // Blue, item 4, is picked while on Brush, and the text then takes that colour.
        tool(0, 4);
        // Text of only spaces adds nothing.
        addText(" ");
        assertTrue(added.addedViews.isEmpty());
        addText("Hello");
        assertEquals("Text", editor.currentToolText.getText().toString());
        TextView text = (TextView) added.addedViews.get(0);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        assertNotNull(text.getTypeface());
        assertSame(editor.photoEditorView, text.getParent());
        // Dragging the text moves the text alone and leaves the photo under it in place.
        drag(text, 5, 5, 20, 10);
        assertEquals(20, text.getTranslationX(), 0.01);
        assertEquals(0, editor.photoEditorView.getTranslationX(), 0.01);
    }

    @Test
    public void undoAndRedoStrokesAndTextInOrder() {
        // Undo with nothing added puts nothing into redo.
        editor.findViewById(R.id.indian_elmenia_back).performClick();
        assertTrue(added.redoViews.isEmpty());
        tool(0, 0);
        drag(editor.photoEditorView, 20, 20, 40, 30);
        addText("Hi");
        View text = added.addedViews.get(1);
        tool(0, 0);
        drag(editor.photoEditorView, 60, 60, 40, 30);
        DrawingView drawing = added.drawingView;
        // The first undo pops the newest stroke, which leaves one path and [drawing, text].
        editor.findViewById(R.id.indian_elmenia_back).performClick();
        assertEquals(1, drawing.paths.size());
        assertEquals(List.of(drawing, text), added.addedViews);
        // The second undo takes the text off the photo.
        editor.findViewById(R.id.indian_elmenia_back).performClick();
        assertNull(text.getParent());
        editor.findViewById(R.id.indian_elmenia_back).performClick();
        assertEquals(0, drawing.paths.size());
        assertTrue(added.addedViews.isEmpty());
        // Redo brings back the first stroke (1 path), then the text (still 1 path), then the
        // second stroke (2 paths).
        int[] pathsAfterEachRedo = {1, 1, 2};
        for (int paths : pathsAfterEachRedo) {
            editor.findViewById(R.id.indian_elmenia_forwad).performClick();
            assertEquals(paths, drawing.paths.size());
        }
        assertSame(editor.photoEditorView, text.getParent());
        assertEquals(List.of(drawing, text, drawing), added.addedViews);
        assertTrue(added.redoViews.isEmpty());
    }

    @Test
    public void stickerFromStripHasWorkingHandlesAndTapOutsideHidesThem() {
        tool(2, -1);
        // The Sticker tool shows the strip of three stickers.
        assertEquals(View.VISIBLE, editor.gallery.getVisibility());
        assertEquals(3, editor.gallery.getAdapter().getCount());
        // Picking position 1 makes the new sticker the last child of sortLayout.
        editor.gallery.performItemClick(null, 1, 1);
        StickerItemView sticker = (StickerItemView) editor.sortLayout.getChildAt(editor.sortLayout.getChildCount() - 1);
        View[] handles = {sticker.borderView, sticker.deleteView, sticker.flipView, sticker.scaleView, sticker.rotateView};
        for (View handle : handles) {
            assertEquals(View.VISIBLE, handle.getVisibility());
        }
        // Dragging the sticker's image moves the whole sticker by 30.
        drag(sticker.image, 10, 10, 30, 0);
        assertEquals(30, sticker.getTranslationX(), 0.01);
        sticker.flipView.performClick();
        assertEquals(-1, sticker.image.getScaleX(), 0.01);
        sticker.scaleView.performClick();
        assertEquals(1.25, sticker.getScaleX(), 0.01);
        sticker.rotateView.performClick();
        assertEquals(45, sticker.getRotation(), 0.01);
        // A tap on an empty spot of sortLayout hides the border, the handles and the strip.
        touch(editor.sortLayout, MotionEvent.ACTION_DOWN, 5, 5);
        touch(editor.sortLayout, MotionEvent.ACTION_UP, 5, 5);
        for (View handle : handles) {
            assertEquals(View.INVISIBLE, handle.getVisibility());
        }
        assertEquals(View.GONE, editor.gallery.getVisibility());
        // performClick still runs the listener of the hidden delete handle, which removes the
        // sticker.
        sticker.deleteView.performClick();
        assertNull(sticker.getParent());
    }
}
