/*
 * Home screen of the frame editor. It loads a banner ad into the ad_banner_50 container and an
 * interstitial ad. It requests storage and camera permissions when writing to storage is not yet
 * granted, and fills a grid with the frame drawables in imageIds. Tapping a cell starts
 * indian_elmenia_Edit_Activity with that cell's drawable ID in the "image" extra. If the write
 * permission comes back denied, a dialog offers either another request or the app settings, and
 * both ads created in onCreate are released in onDestroy.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import unnamed.AppBaseActivity;
import unnamed.BannerAdListener;
import unnamed.FrameGridAdapter;
import unnamed.MainInterstitialAdListener;
import unnamed.OpenSettingsListener;
import unnamed.PermissionUtils;
import unnamed.RationaleDenyListener;
import unnamed.RationaleRetryListener;

public class MainActivity  extends AppBaseActivity {

    public Activity activity =this;
    /**
     * Grid position n maps to imageIds[n] in both the adapter and the click handler, so reordering
     * this array changes which frame each cell opens; for example, tapping the first cell sends
     * R.drawable.d4.
     */
    public int[] imageIds = {R.drawable.d4, R.drawable.d5, R.drawable.d6, R.drawable.d7, R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d8, R.drawable.d9, R.drawable.d10, R.drawable.d11, R.drawable.d12};
    public GridView gridView;
    /**
     * WRITE_EXTERNAL_STORAGE must stay first, because onRequestPermissionsResult reads only
     * grantResults[0], which belongs to this entry.
     */
    public static String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA"};
    public InterstitialAd interstitialAd;
    public com.facebook.ads.AdView adView;
    @Override
    public void onBackPressed() {
        // Announces ACTION_CLOSE to any registered receivers, then finishes this screen in place
        // of the default Back handling.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // banner ad
        RelativeLayout relativeLayout = findViewById(R.id.ad_banner_50);
       // adView is kept in a field so onDestroy can release the banner.
       adView = new com.facebook.ads.AdView(MainActivity.this.getApplicationContext(), getResources().getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
       relativeLayout.addView(adView);
       com.facebook.ads.AdListener adListener = new BannerAdListener(this);
       com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        adView.loadAd(loadAdConfig);
        //interstitial ad
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener  interstitialAdListener = new MainInterstitialAdListener(this);

        // Load an ad
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig1 = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(loadAdConfig1);
        // A result other than PERMISSION_GRANTED means writing is not allowed yet; only this
        // permission is checked, but all three in permissions are requested together.
        if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            // onRequestPermissionsResult does not check request code 101, so any result that
            // arrives there is handled as this request.
            PermissionUtils.requestPermissions(this, permissions, 101);
        }
        gridView = findViewById(R.id.indian_elmenia_GridView);

        // The adapter gets the same imageIds array that the click handler indexes, which keeps
        // cell positions and extras in step.
        FrameGridAdapter frameAdapter = new FrameGridAdapter(getApplicationContext(), imageIds);
        gridView.setAdapter(frameAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, indian_elmenia_Edit_Activity.class);
                intent.putExtra("image", imageIds[position]);
                startActivity(intent);
            }
        });


       Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        gridView.setAnimation(anim);
        anim.start();



    }

    @Override
    protected void onDestroy() {
        // onCreate assigns both ads on every run, so neither field is null by the time this runs.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResults);
        // An empty result array, as when the request is interrupted, ends here with no dialog.
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale needs API 23, and below that the flag stays
                // false so the settings dialog is used. It is true after a plain denial and false
                // once the user has asked not to be asked again, which also routes to the settings
                // dialog.
                boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                if (showRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.permission_denied));
                    builder.setMessage(getString(R.string.permission_storage_save));
                    builder.setPositiveButton(getString(R.string.yes), new RationaleRetryListener(this));
                    builder.setNegativeButton(getString(R.string.no), new RationaleDenyListener(this));
                    builder.show();
                    // Returning here keeps the settings dialog from opening on top of the retry
                    // dialog.
                    return;
                }

                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle(getString(R.string.permission_denied));
                builder2.setMessage(getString(R.string.permission_storage_save_settings));
                builder2.setPositiveButton(getString(R.string.goToSettings), new OpenSettingsListener(this));
                // With a null listener, Cancel only dismisses the dialog.
                builder2.setNegativeButton(getString(R.string.cancel), null);
                builder2.show();
            }
        }
    }
}
