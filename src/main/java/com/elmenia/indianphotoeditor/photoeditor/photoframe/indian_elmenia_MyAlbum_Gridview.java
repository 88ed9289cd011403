/*
 * Shows every file in the external-storage folder "Diwali Photo Frame" as a grid of pictures. It
 * hands the File array to a FrameGridAdapter, which loads each one by its file URI. A folder that
 * does not exist gives an empty grid rather than a crash.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import java.io.File;

import unnamed.FrameGridAdapter;

/**
 * Album: a grid of the pictures the editor saved in "Diwali Photo Frame" on external storage.
 */
public class indian_elmenia_MyAlbum_Gridview extends Activity {
    /**
     * Public so the album test can read the adapter's first item.
     */
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_album);
        // listFiles gives null while nothing has been saved, so the folder does not exist yet.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Diwali Photo Frame").listFiles();
        gridView = findViewById(R.id.indian_elmenia_AlbumGrid);
        // Files appear in the order listFiles returns, which File does not sort, so position 0 is
        // simply the first entry listed.
        gridView.setAdapter(new FrameGridAdapter(this, files == null ? new File[0] : files));
    }
}
