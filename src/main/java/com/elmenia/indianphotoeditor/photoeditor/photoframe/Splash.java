/*
 * Menu screen that loads a native ad into native_ad_container and an interstitial ad, then wires
 * its image buttons. Two buttons open a fixed web address through a VIEW intent. The share button
 * sends the app's store address as plain text through a chooser, and the review button opens that
 * same address. The editor and album buttons call isNetworkConnected first and start MainActivity
 * or indian_elmenia_MyAlbum_Gridview only when a network is up, otherwise showing a long toast.
 * onDestroy releases both ads.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import unnamed.SplashInterstitialAdListener;
import unnamed.SplashNativeAdListener;

public class Splash extends Activity {
    /**
     * All six are assigned by findViewById in onCreate and stay null until it runs; the click
     * listeners set there read them.
     */
    public ImageView shareImage, kmarImage, reviewImage, albumImage, qGamesImage, gameImage;
  //native ads
    public NativeAd nativeAd;
    /**
     * Looked up in onCreate before the native ad is requested, and the native ad receives this
     * activity through its listener.
     */
    public NativeAdLayout nativeAdLayout;
    public InterstitialAd interstitialAd;

      @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

          //native ad
          nativeAdLayout = findViewById(R.id.native_ad_container);
          // Instantiate a NativeAd object.
          nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));

          // Set a listener to get notified on changes or when the native ad is loaded.
          NativeAdListener nativeAdListener = new SplashNativeAdListener(this);

          // Request an ad
          com.facebook.ads.NativeAdBase.NativeAdLoadConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                  .withAdListener(nativeAdListener)
                  .build();
          nativeAd.loadAd(loadAdConfig);

        //interstitial ad
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
// Create listeners for the Interstitial Ad
        InterstitialAdListener  interstitialAdListener = new SplashInterstitialAdListener(this);

        // Load an ad
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig1 = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        // interstitialAd is kept in a field so onDestroy can release it.
        interstitialAd.loadAd(loadAdConfig1);
          //start q games
        qGamesImage=findViewById(R.id.q_games);
        // This is a plain VIEW intent, so the device's handler for web addresses opens it; if the
        // device has none, startActivity throws ActivityNotFoundException.
        qGamesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri parse3 = Uri.parse("http://1237.win.qureka.com");
                Intent intent1 = new Intent("android.intent.action.VIEW", parse3);
                startActivity(intent1);

            }
        });

        //start q games
        gameImage=findViewById(R.id.ind_game);
        // This goes to the same address as the q_games button.
        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri parse3 = Uri.parse("http://1237.win.qureka.com");
                Intent intent3 = new Intent("android.intent.action.VIEW", parse3);
                startActivity(intent3);

            }
        });
        // Only qGamesImage gets the blink animation; gameImage stays still.
        Animation anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        qGamesImage.setAnimation(anim3);
        anim3.start();

        shareImage=findViewById(R.id.indian_elmenia_linkshare);
        kmarImage=findViewById(R.id.kmar_elmenia_indian);
        albumImage=findViewById(R.id.indian_elmenia_myalbum);
        reviewImage=findViewById(R.id.indian_elmenia_review);

        // The editor opens only when isNetworkConnected reports a network; otherwise only the
        // toast appears.
        kmarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


//check network connection
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Splash.this, MainActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(Splash.this, "इंटरनेट चालू करिया", Toast.LENGTH_LONG).show();
                }



            }
        });
        // Each call to loadAnimation returns a new instance, so kmarImage and albumImage bounce
        // with separate animation objects even though they share one resource.
        Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        kmarImage.setAnimation(anim1);
        anim1.start();

        albumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


//check network connection
                if (isNetworkConnected()) {
                    Intent intent = new Intent(Splash.this, indian_elmenia_MyAlbum_Gridview.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(Splash.this, "Please on your network connection...!", Toast.LENGTH_LONG).show();
                }



            }
        });
        Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        albumImage.setAnimation(anim2);
        anim2.start();

        // ACTION_SEND with text/plain carries an empty subject and the store address as text, and
        // createChooser makes the system list share targets on every tap instead of reusing a
        // default.
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.elmenia.indianflagphotoeditor.indian.flag.photo.editor");
                startActivity(Intent.createChooser(intent, "Share..."));
            }
        });


        // Opens the same address as the share text through ACTION_VIEW.
        reviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elmenia.indianflagphotoeditor.indian.flag.photo.editor"));
                startActivity(intent);
            }
        });
    }

    /**
     * A null NetworkInfo means no active network. isConnectedOrConnecting also returns true while
     * a network is still connecting, so true does not prove data can flow yet.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    protected void onDestroy() {
        // onCreate always assigns both ads, so neither is null here.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

}
