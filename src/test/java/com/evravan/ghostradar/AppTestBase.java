/*
 * Supplies the Robolectric setup that every screen test extends: a media provider so that sounds
 * can load, a launch helper, preference access, a switch to go offline, and helpers to advance the
 * paused main looper and read views and dialogs. The helpers that act on views call idle(0)
 * afterwards, so that work posted by a click has run before the test asserts anything.
 */
package com.evravan.ghostradar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Starts the app as the launcher does, with the helpers that the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void giveMediaInfo() {
        // Robolectric's MediaPlayer fails on a data source that has no media info; every source
        // here reports 10000 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    MainScreen launch() {
        // setup() runs create, start, postCreate, resume and makes the activity visible, as a real
        // launch does.
        return Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE, the same mode the app code passes.
        return app.getSharedPreferences(name, 0);
    }

    void agreeToTerms() {
        prefs("apprater").edit().putBoolean("agreed", true).commit();
    }

    void goOffline() {
        // A null active network makes Utilities.isConnected return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle(int seconds) {
        // Advances the main looper's clock and runs every task that falls due, so timed signals
        // can be stepped through second by second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** The drawable resource that the view's background was made from. */
    static int background(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns 0 when the view has no background, so comparing it with a resource id fails the
        // assertion instead of throwing.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }
}
