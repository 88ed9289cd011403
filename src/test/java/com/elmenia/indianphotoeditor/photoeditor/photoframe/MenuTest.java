/*
 * Robolectric tests for the hand-over from Splash_id to the Splash menu, the menu's buttons, its
 * network check and the ad callbacks. tap clicks a view and pops the next started intent, or null
 * when nothing started. assertOpens checks that intent's action and data. The hand-over runs on a
 * main-looper delay, so those tests advance the looper by set times. The last test reads each
 * screen's log for the no-fill error from the ad classes.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainInterstitialAdListener;
import unnamed.SplashIdNativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String GAMES = "http://1237.win.qureka.com";
    static final String STORE = "https://play.google.com/store/apps/details?id=com.elmenia.indianflagphotoeditor.indian.flag.photo.editor";
    Context app = RuntimeEnvironment.getApplication();

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(String action, String data, Intent intent) {
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void launcherShowsPanelThenHandsOverToMenu() {
        // The manifest's MAIN/LAUNCHER entry must resolve to Splash_id.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_id.class.getName(), launch.getComponent().getClassName());
        // Only create() runs, so the panel is checked as onCreate left it, with the launch intent
        // attached.
        Splash_id splash = Robolectric.buildActivity(Splash_id.class, launch).create().get();
        assertEquals(View.VISIBLE, splash.infoLayout.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 4400 ms start nothing but 4600 ms start Splash, so the hand-over delay lies between the
        // two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Splash.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNoMenu() {
        ActivityController<Splash_id> splash = Robolectric.buildActivity(Splash_id.class).setup();
        splash.get().onBackPressed();
        // Back comes first, then a full teardown; 5000 ms later, past the 4600 ms mark, the
        // delayed hand-over must still have started nothing.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void panelHiddenWhenShowPreferenceIsTrue() {
        // Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so the value is stored before
        // the activity reads it; a true show flag hides the panel.
        app.getSharedPreferences("Splash", 0).edit().putBoolean("show", true).commit();
        assertEquals(View.GONE, Robolectric.buildActivity(Splash_id.class).setup().get().infoLayout.getVisibility());
    }

    @Test
    public void panelAndGameOpenGamesPageAndCancelHidesPanel() {
        Splash_id splash = Robolectric.buildActivity(Splash_id.class).setup().get();
        // Both the panel's info view and its game button open the games page.
        assertOpens(Intent.ACTION_VIEW, GAMES, tap(splash, R.id.ind_info));
        assertOpens(Intent.ACTION_VIEW, GAMES, tap(splash, R.id.ind_game));
        splash.cancelImage.performClick();
        assertEquals(View.GONE, splash.infoLayout.getVisibility());
    }

    @Test
    public void menuButtonsWhenConnected() {
        Splash menu = Robolectric.buildActivity(Splash.class).setup().get();
        assertOpens(Intent.ACTION_VIEW, GAMES, tap(menu, R.id.q_games));
        assertOpens(Intent.ACTION_VIEW, GAMES, tap(menu, R.id.ind_game));
        assertEquals(MainActivity.class.getName(), tap(menu, R.id.kmar_elmenia_indian).getComponent().getClassName());
        assertEquals(indian_elmenia_MyAlbum_Gridview.class.getName(), tap(menu, R.id.indian_elmenia_myalbum).getComponent().getClassName());
        // The share button wraps a plain-text intent carrying the store link in a chooser, under
        // EXTRA_INTENT.
        Intent chooser = tap(menu, R.id.indian_elmenia_linkshare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertOpens(Intent.ACTION_VIEW, STORE, tap(menu, R.id.indian_elmenia_review));
    }

    @Test
    public void startAndAlbumOnlyToastWithoutNetwork() {
        // A null active network is how the menu is made to see no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Splash menu = Robolectric.buildActivity(Splash.class).setup().get();
        // tap returns null because no activity starts, and the two buttons show different toast
        // texts.
        assertNull(tap(menu, R.id.kmar_elmenia_indian));
        assertEquals("इंटरनेट चालू करिया", ShadowToast.getTextOfLatestToast());
        assertNull(tap(menu, R.id.indian_elmenia_myalbum));
        assertEquals("Please on your network connection...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adRequestsReportNoFillAndLoadedAdsShow() {
        Splash_id splash = Robolectric.buildActivity(Splash_id.class).setup().get();
        // Each screen requests its ads during setup, and each request fails with the No fill
        // error, which the screen logs under its class name as tag.
        Robolectric.buildActivity(Splash.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(indian_elmenia_Edit_Activity.class).setup();
        for (String tag : new String[]{"Splash_id", "Splash", "MainActivity", "indian_elmenia_Edit_Activity"}) {
            // The tag is the assertion message, so a failure names the screen that logged nothing.
            assertTrue(tag, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.endsWith("No fill")));
        }
        // Loading the splash's own nativeAd must place exactly one view in nativeAdLayout.
        new SplashIdNativeAdListener(splash).onAdLoaded(splash.nativeAd);
        assertEquals(1, splash.nativeAdLayout.getChildCount());
        boolean[] shown = {false};
        // The stub's show() does nothing, so an anonymous subclass records the call; a one-element
        // array lets it write to a captured local.
        new MainInterstitialAdListener(splash).onAdLoaded(new InterstitialAd(app, "") {
            @Override
            public boolean show() {
                return shown[0] = true;
            }
        });
        assertTrue(shown[0]);
    }
}
