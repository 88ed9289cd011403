/*
 * Photo editing screen that shows the frame drawable passed in the "image" extra over a
 * PhotoEditorView. The user can replace the photo from the camera (request 52) or the gallery
 * (request 53). Tool picks from ToolAdapter lead to brush drawing, text with a chosen font, or
 * stickers placed in sortLayout. Undo and redo walk EditorController's addedViews and redoViews
 * lists, and also move brush strokes between DrawingView's paths and redoPaths stacks. Saving
 * renders photoContainer's drawing cache to a file on external storage and then broadcasts a media
 * scan.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ColorPicker;
import unnamed.DrawingCallback;
import unnamed.DrawingView;
import unnamed.EditInterstitialAdListener;
import unnamed.EditorBaseActivity;
import unnamed.EditorController;
import unnamed.EditorListener;
import unnamed.EditorViewType;
import unnamed.FontPicker;
import unnamed.FrameGridAdapter;
import unnamed.StickerItemView;
import unnamed.ToolAdapter;
import unnamed.TouchHandler;

public class indian_elmenia_Edit_Activity extends EditorBaseActivity implements EditorListener, View.OnClickListener, FontPicker.Listener, ColorPicker.Listener, ToolAdapter.OnToolSelected {
    /**
     * Log tag for the view-change callbacks.
     */
    public static final String TAG = indian_elmenia_Edit_Activity.class.getSimpleName();
    public RecyclerView toolRecycler;
    public ToolAdapter toolAdapter;
    public Button button;
    public RelativeLayout sortLayout;
    public PhotoEditorView photoEditorView;
    public TextView currentToolText;
    public Gallery gallery;
    public int maxValue = 1000;
    public SeekBar opacitySeekBar;
    public ImageView sourceImage;
    public int selectedIndex=-1;
    public ViewGroup photoContainer;
    public EditText editText;
    public ImageView saveButton;
    public ColorPicker colorPicker;
    public FontPicker fontPicker;
    public EditorController editor;
    /**
     * These asset font names are passed as they are to FontPicker.show once the Text dialog is
     * confirmed.
     */
    public String[] fontFiles = new String[]{"tx1.ttf", "tx2.ttf", "tx5.ttf", "tx6.ttf", "tx7.ttf", "tx8.ttf", "tx9.ttf", "tx10.ttf","f31.ttf","f32.ttf","f33.ttf","f34.ttf","f35.ttf"};
    /**
     * The sticker gallery's positions index this array, so a tap on position n adds stickerIds[n].
     */
    public int[] stickerIds = {R.drawable.s1, R.drawable.s2, R.drawable.s3};
      //ad
    public InterstitialAd interstitialAd;

    /**
     * The adapter receives this activity, which implements ToolAdapter.OnToolSelected, and tool
     * picks arrive in onToolSelected.
     */
    public indian_elmenia_Edit_Activity() {
        this.toolAdapter = new ToolAdapter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick leaves the canvas untouched.
        if (resultCode == RESULT_OK) {
            // Request 52 is the camera capture and 53 the gallery pick, both started from onClick;
            // any other code returns with no change.
            if (requestCode != 52) {
                if (requestCode == 53) {
                    try {
                        // Clearing first drops the text, stickers and strokes that were placed on
                        // the old photo.
                        this.editor.clearAllViews();
                        // Decodes the full image behind the picked content URI. If reading fails,
                        // the catch logs the error; by then the added views are already cleared
                        // and the old photo stays.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                        this.photoEditorView.getSource().setImageBitmap(bitmap);
                        return;
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
                return;
            }
            // With no output URI given, the camera returns only a small bitmap in the "data"
            // extra, and that bitmap becomes the new photo.
            this.editor.clearAllViews();
            this.photoEditorView.getSource().setImageBitmap((Bitmap) intent.getExtras().get("data"));
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.indian_elmenia_Camera:
                // IMAGE_CAPTURE is sent with no EXTRA_OUTPUT, so the picture comes back as the
                // "data" extra handled for request 52.
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 52);
                return;
            case R.id.indian_elmenia_back:
                // Undo does nothing when addedViews is empty. If the last added view is a
                // DrawingView, the last stroke moves from paths to redoPaths, and the controller
                // behind the drawing callback moves its last added view to redoViews. Otherwise
                // the last view is removed from the layout and pushed onto redoViews.
                if (editor.addedViews.size() > 0) {
                    View lastView = editor.addedViews.get(editor.addedViews.size() - 1);
                    if (lastView instanceof DrawingView) {
                        DrawingView drawingView = editor.drawingView;
                        // With no drawing view, a DrawingView entry cannot be undone, so the click
                        // returns without changes.
                        if (drawingView != null) {
                            if (!drawingView.paths.empty()) {
                                drawingView.redoPaths.push(drawingView.paths.pop());
                                drawingView.invalidate();
                            }
                            DrawingCallback drawingCallback = drawingView.callback;
                            if (drawingCallback != null) {
                                // The cast needs the callback to be an EditorController; any other
                                // DrawingCallback throws ClassCastException here.
                                EditorController controller = (EditorController) drawingCallback;
                                if (controller.addedViews.size() > 0) {
                                    View removedView = controller.addedViews.remove(controller.addedViews.size() - 1);
                                    // A DrawingView stays in the layout so its remaining strokes
                                    // still show; only other views are detached.
                                    if (!(removedView instanceof DrawingView)) {
                                        controller.parentView.removeView(removedView);
                                    }
                                    controller.redoViews.add(removedView);
                                }
                            }
                            // break leaves the switch, which ends the method just as the returns
                            // do.
                            break;
                        } else {
                            return;
                        }
                    }
                    View undoneView = editor.addedViews.remove(editor.addedViews.size() - 1);
                    editor.parentView.removeView(undoneView);
                    editor.redoViews.add(undoneView);
                }
                return;
            case R.id.indian_elmenia_bandh:
                // The close image goes through onBackPressed, just like the hardware Back key.
                onBackPressed();
                return;
            case R.id.indian_elmenia_forwad:
                // Redo takes the newest entry in redoViews. For a DrawingView, the last undone
                // stroke moves from redoPaths back to paths and the controller is told through
                // onViewRestored. Any other view is taken out of redoViews and added back to both
                // the layout and addedViews.
                if (editor.redoViews.size() > 0) {
                    View redoView = editor.redoViews.get(editor.redoViews.size() - 1);
                    if (redoView instanceof DrawingView) {
                        DrawingView drawingView2 = editor.drawingView;
                        if (drawingView2 != null) {
                            if (!drawingView2.redoPaths.empty()) {
                                drawingView2.paths.push(drawingView2.redoPaths.pop());
                                drawingView2.invalidate();
                            }
                            DrawingCallback drawingCallback2 = drawingView2.callback;
                            if (drawingCallback2 != null) {
                                ((EditorController) drawingCallback2).onViewRestored(drawingView2);
                            }
                            break;
                        } else {
                            return;
                        }
                    }
                    editor.redoViews.remove(editor.redoViews.size() - 1);
                    editor.parentView.addView(redoView);
                    editor.addedViews.add(redoView);
                }
                return;
            case R.id.indian_elmenia_imgGallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The chooser offers GET_CONTENT for any image type, and the result's content URI
                // is handled under request 53.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_elmenia_indian);

// interestitial ad
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
// Create listeners for the Interstitial Ad
        InterstitialAdListener  interstitialAdListener = new EditInterstitialAdListener(this);

// Load an ad
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(loadAdConfig);

        this.sourceImage = findViewById(R.id.indian_elmenia_Images);
        // The frame drawable ID comes from the grid's "image" extra, with 0 used when the extra is
        // missing.
        this.sourceImage.setImageResource(getIntent().getIntExtra("image", 0));
        this.opacitySeekBar = findViewById(R.id.indian_elmenia_opacity);
        this.photoEditorView = findViewById(R.id.kmar_elmenia_photoEditorView);
        this.currentToolText = findViewById(R.id.indian_elmenia_CurrentTool);
        this.toolRecycler = findViewById(R.id.indian_elmenia_ConstraintTool);
        ImageView imageView = findViewById(R.id.indian_elmenia_back);
        imageView.setOnClickListener(this);
        ImageView imageView2 = findViewById(R.id.indian_elmenia_forwad);
        imageView2.setOnClickListener(this);
        ImageView imageView3 = findViewById(R.id.indian_elmenia_Camera);
        imageView3.setOnClickListener(this);
        ImageView imageView4 = findViewById(R.id.indian_elmenia_imgGallery);
        imageView4.setOnClickListener(this);
        ImageView imageView5 = findViewById(R.id.indian_elmenia_Save);
        // The setOnClickListener call on saveButton below targets this same view and replaces this
        // listener, so saving is handled there.
        imageView5.setOnClickListener(this);
        ImageView imageView6 = findViewById(R.id.indian_elmenia_bandh);
        imageView6.setOnClickListener(this);
        this.sortLayout = findViewById(R.id.indian_elmenia_PhotoSortr);
        this.gallery = findViewById(R.id.indian_elmenia_GrideView);
        this.photoContainer =findViewById(R.id.main_relative);
        saveButton =findViewById(R.id.indian_elmenia_Save);

        final Animation anim =AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        saveButton.setAnimation(anim);
        anim.start();
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With the cache enabled, getDrawingCache renders photoContainer and its
                    // children into one bitmap.
                    indian_elmenia_Edit_Activity.this.photoContainer.setDrawingCacheEnabled(true);
                    Bitmap bitmap = indian_elmenia_Edit_Activity.this.photoContainer.getDrawingCache();
                    // This folder sits under the external storage root. If it cannot be created,
                    // the error shows up in the write below and is handled as a failed save.
                    File direct = new File(Environment.getExternalStorageDirectory() + "/Diwali Photo Frame");
                    if (!direct.exists()) {
                        direct.mkdirs();
                    }
                    // The name uses the current time in milliseconds, as in "Cake <millis>.jpg",
                    // so saves at different milliseconds get distinct files.
                    File outputFile = new File(direct, "Cake " + System.currentTimeMillis() + ".jpg");
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    try {
                        if (!outputFile.exists()) {
                            outputFile.createNewFile();
                        }
                        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                            // compress reports a failed write by returning false.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos)) {
                                throw new IOException("Not written: " + outputFile);
                            }
                        }
                        // The cache is turned off only after a successful write; the failure path
                        // returns before this line.
                        indian_elmenia_Edit_Activity.this.photoContainer.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No picture was saved: say so, drop what was started and send no scan.
                        outputFile.delete();
                        Toast.makeText(indian_elmenia_Edit_Activity.this.getApplicationContext(), "Save Failed", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The scan broadcast lets media apps index the new file, and it is sent only
                    // after the write succeeded.
                    Intent media = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    media.setData(Uri.fromFile(outputFile));
                    indian_elmenia_Edit_Activity.this.sendBroadcast(media);
                    Toast.makeText(indian_elmenia_Edit_Activity.this.getApplicationContext(), "Save Successfully", Toast.LENGTH_LONG).show();
                } catch (OutOfMemoryError out) {
                    // A bitmap too large for memory ends here with a short toast and no file
                    // broadcast.
                    Toast.makeText(indian_elmenia_Edit_Activity.this.getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
                }
                // After a success or an out-of-memory error, the cache is switched back on and
                // rebuilt; the failed-write path returned earlier and skips this.
                indian_elmenia_Edit_Activity.this.photoContainer.setDrawingCacheEnabled(true);
                indian_elmenia_Edit_Activity.this.photoContainer.getDrawingCache();
            }
        });
        // Both pickers report back to this activity through their public listener fields, which is
        // the only way onColorPicked and onFontPicked are reached.
        this.fontPicker = new FontPicker();
        this.colorPicker = new ColorPicker();
        this.colorPicker.listener = this;
        this.fontPicker.listener = this;
        this.toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolRecycler.setAdapter(this.toolAdapter);
        // editor must exist before any undo, redo, tool pick or picker callback, because all of
        // them read its lists or drawingView.
        EditorController.Builder builder = new EditorController.Builder(this, this.photoEditorView);
        builder.enabled = true;
        this.editor = new EditorController(builder);
        // Touches on the photo area are handled by TouchHandler.
        this.photoEditorView.setOnTouchListener(new TouchHandler());
        this.sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop walks every child of sortLayout but changes only StickerItemView
                // instances, so other children keep their state.
                for (int i = 0; i < indian_elmenia_Edit_Activity.this.sortLayout.getChildCount(); i++) {
                    if (indian_elmenia_Edit_Activity.this.sortLayout.getChildAt(i) instanceof StickerItemView) {
                        StickerItemView stickerView = (StickerItemView) indian_elmenia_Edit_Activity.this.sortLayout.getChildAt(i);
                        // INVISIBLE, so the sticker handles disappear but keep their space
                        // and the sticker does not shift.
                        stickerView.borderView.setVisibility(View.INVISIBLE);
                        stickerView.deleteView.setVisibility(View.INVISIBLE);
                        stickerView.flipView.setVisibility(View.INVISIBLE);
                        stickerView.scaleView.setVisibility(View.INVISIBLE);
                        stickerView.rotateView.setVisibility(View.INVISIBLE);
                    }
                }
                // GONE, so the gallery strip also frees its space.
                indian_elmenia_Edit_Activity.this.gallery.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    /**
     * The view-change callbacks from EditorListener only log.
     */
    public void onStartViewChange(EditorViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    public void onStopViewChange(EditorViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Brush draws on the photo in the picked colour, Text asks for the words and then a font,
     * Sticker shows the sticker strip. Another tool ends drawing, so the photo moves again.
     */
    public void onToolSelected(String tool) {
        currentToolText.setText(tool);
        // editor.drawingView is read for every tool, so it must already exist when any tool is
        // picked.
        editor.drawingView.enabled = tool.equals("Brush");
        if (tool.equals("Brush")) {
            colorPicker.show(this);
        } else if (tool.equals("Text")) {
            // A new EditText is made on each Text pick, and onFontPicked reads whichever one was
            // created last, so a font pick depends on an earlier Text selection.
            editText = new EditText(this);
            new AlertDialog.Builder(this).setView(editText)
                    .setPositiveButton("OK", (dialog, which) -> fontPicker.show(this, fontFiles)).show();
        } else {
            // Every tool other than Brush and Text lands here, and the adapter and item listener
            // are replaced on each such pick.
            gallery.setAdapter(new FrameGridAdapter(this, stickerIds));
            gallery.setOnItemClickListener((parent, view, position, id) -> {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Each tap adds a new sticker centred in sortLayout, so tapping the same item
                // twice gives two stickers.
                sortLayout.addView(new StickerItemView(this, stickerIds[position]), params);
            });
            gallery.setVisibility(View.VISIBLE);
        }
    }

    public void onColorPicked(int color) {
        // The chosen colour is stored in the color field of the editor's drawing view.
        editor.drawingView.color = color;
    }

    public void onFontPicked(Typeface font) {
        // Adds the text typed in the latest Text dialog with the picked font; an empty entry is
        // still passed on as an empty string.
        editor.addText(editText.getText().toString(), font);
    }
}
