/*
 * Timed intro screen that loads a native ad and, after 4500 ms, starts Splash and finishes itself.
 * It shows an info panel unless the "show" flag in the "Splash" preferences is true, and the panel
 * and the game image each open a fixed web address. The cancel image hides the panel, and
 * onDestroy clears the pending hand-over held in handler.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import unnamed.SplashIdNativeAdListener;

public class Splash_id extends Activity {

    public RelativeLayout infoLayout;
    public ImageView cancelImage, gameImage;
    public Handler handler;
    public TextView nameText;
    /**
     * Read once in onCreate with a default of false, so the info panel shows when the flag has
     * never been written.
     */
    public boolean showInfo;
    //native ad
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_id);

        //native ad
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));

        // Set a listener to get notified on changes or when the native ad is loaded.
        NativeAdListener nativeAdListener = new SplashIdNativeAdListener(this);

        // Request an ad
        NativeAdBase.NativeAdLoadConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        nativeAd.loadAd(loadAdConfig);

        infoLayout=findViewById(R.id.ind_info);
        cancelImage=findViewById(R.id.ind_cancel);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri  parse3 = Uri.parse("http://1237.win.qureka.com");
                Intent  intent3 = new Intent("android.intent.action.VIEW", parse3);
                startActivity(intent3);
            }
        });
        gameImage=findViewById(R.id.ind_game);
        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri  parse3 = Uri.parse("http://1237.win.qureka.com");
                Intent  intent3 = new Intent("android.intent.action.VIEW", parse3);
                startActivity(intent3);

            }
        });
        nameText=findViewById(R.id.txtname_indian);

         Animation anim =AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        nameText.setAnimation(anim);
        anim.start();
        // handler is kept in a field so onDestroy can cancel this delayed Runnable.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    Intent intent = new Intent(Splash_id.this, Splash.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from Splash does
                    // not return here.
                    finish();
            }
        }, 4500);
        // GONE also frees the panel's space. The choice is not written to preferences, so the next
        // onCreate reads the same flag as before.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoLayout.setVisibility(View.GONE);

            }
        });
        // The private "Splash" preferences file is only read here, through the "show" key.
        SharedPreferences sp = getSharedPreferences("Splash", Activity.MODE_PRIVATE);
        showInfo= sp.getBoolean("show",false);
        if(!showInfo){
            infoLayout.setVisibility(View.VISIBLE);
        }
        else{
            infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving during the splash (Back) drops the pending hand-over, so the menu does not open.
        handler.removeCallbacksAndMessages(null);
        nativeAd.destroy();
        super.onDestroy();
    }
}
