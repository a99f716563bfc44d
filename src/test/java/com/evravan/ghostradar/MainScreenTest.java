/*
 * Drives MainScreen through the terms dialog, the power switch, the timed radar signals, the boost
 * offer, the banner and the crash-kit registration. It checks state through view backgrounds, the
 * static media players and the fields powerOn, boostOn, minDelay and maxDelay. Timing is stepped
 * with idle, so the signal test sets both delays to fixed values before power is switched on. The
 * first launch asks for the terms; the tests that don't test that set the flag with agreeToTerms
 * first.
 */
package com.evravan.ghostradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {
    @Test
    public void launchShowsTheRadarOffCountsTheLaunchAndAsksForTermsOnce() {
        MainScreen activity = launch();
        assertEquals(R.drawable.poweroff, background(activity, R.id.power));
        assertEquals(R.drawable.lampoff, background(activity, R.id.lamp));
        assertEquals(R.drawable.messageoff, background(activity, R.id.message));
        assertEquals(R.drawable.boostoff, background(activity, R.id.boost));
        // Each launch adds one to "played" in the "stats" preferences; the second launch below
        // brings it to 2.
        assertEquals(1, prefs("stats").getInt("played", 0));
        AlertDialog terms = latestAlert();
        assertEquals("Terms of Use Agreement", title(terms));
        assertEquals("I AGREE", terms.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(terms, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs("apprater").getBoolean("agreed", false));

        // Resetting the recorded alerts makes the null at 413 mean that the second launch showed
        // no terms dialog.
        ShadowAlertDialog.reset();
        launch();
        assertNull(latestAlert());
        assertEquals(2, prefs("stats").getInt("played", 0));
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainScreen activity = launch();
        press(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // Disagreeing leaves the flag unset, so the next launch asks again.
        assertFalse(prefs("apprater").getBoolean("agreed", false));
    }

    @Test
    @Config(qualifiers = "el")
    public void termsAreGreekForTheDeviceLanguageUnlessAnotherLanguageIsStored() {
        launch();
        AlertDialog terms = latestAlert();
        assertEquals("\u039f\u03a1\u039f\u0399 \u03a7\u03a1\u0397\u03a3\u0397\u03a3", title(terms));
        assertEquals("\u03a3\u03a5\u039c\u03a6\u03a9\u039d\u03a9", terms.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("\u0394\u0399\u0391\u03a6\u03a9\u039d\u03a9", terms.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // A language stored in "stats" overrides the device language, so this launch shows the
        // English terms despite the Greek qualifier.
        prefs("stats").edit().putString("language", "en").commit();
        launch();
        assertEquals("Terms of Use Agreement", title(latestAlert()));
    }

    @Test
    public void powerTurnsTheRadarOnAndOff() {
        agreeToTerms();
        MainScreen activity = launch();
        click(activity, R.id.power);
        assertTrue(activity.powerOn);
        assertEquals(R.raw.switchon, shadowOf(MainScreen.powerOnSound).getSourceResId());
        assertTrue(MainScreen.powerOnSound.isPlaying());
        assertEquals(R.drawable.poweron, background(activity, R.id.power));
        assertEquals(R.drawable.lampon, background(activity, R.id.lamp));
        assertEquals(R.drawable.messageon, background(activity, R.id.message));
        View sweep = activity.findViewById(R.id.radarsweep);
        assertEquals(View.VISIBLE, sweep.getVisibility());
        assertNotNull(sweep.getAnimation());

        click(activity, R.id.power);
        assertFalse(activity.powerOn);
        assertEquals(R.drawable.poweroff, background(activity, R.id.power));
        assertEquals(R.drawable.lampoff, background(activity, R.id.lamp));
        assertEquals(R.drawable.messageoff, background(activity, R.id.message));
        assertEquals(View.GONE, sweep.getVisibility());
        // A minute after power-off, the message panel is still off and no dot has appeared, so
        // power-off also drops any signal that was pending.
        idle(60);
        assertEquals(R.drawable.messageoff, background(activity, R.id.message));
        assertEquals(View.GONE, activity.findViewById(R.id.dot1).getVisibility());
    }

    @Test
    public void pausingLeavesTheRadarOff() {
        agreeToTerms();
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen activity = controller.get();
        click(activity, R.id.power);
        // Pausing turns the radar off just as the switch does, with the same effect on later
        // signals.
        controller.pause();
        assertFalse(activity.powerOn);
        assertEquals(R.drawable.poweroff, background(activity, R.id.power));
        assertEquals(R.drawable.messageoff, background(activity, R.id.message));
        idle(60);
        assertEquals(View.GONE, activity.findViewById(R.id.dot1).getVisibility());
        assertEquals(R.drawable.messageoff, background(activity, R.id.message));
    }

    /**
     * A signal's strength is its image's position here plus one, from 1 for very weak to 5 for
     * very strong.
     */
    private static final List<Integer> STRENGTH_IMAGES = List.of(R.drawable.veryweakmessage, R.drawable.weakmessage,
            R.drawable.normalmessage, R.drawable.strongmessage, R.drawable.verystrongmessage);
    /**
     * The clips that may play for each strength, in the same order as the images.
     */
    private static final List<List<Integer>> STRENGTH_CLIPS = List.of(
            List.of(R.raw.veryweak, R.raw.veryweak2),
            List.of(R.raw.weak_signal_1, R.raw.weak2, R.raw.weak3),
            List.of(R.raw.normal1, R.raw.normal2),
            List.of(R.raw.strong1, R.raw.strong2, R.raw.strong3, R.raw.strong4),
            List.of(R.raw.verystrong, R.raw.verystrong2, R.raw.verystrong3, R.raw.verystrong4));

    @Test
    public void signalsFollowOneAnotherWhilePowerIsOn() {
        agreeToTerms();
        MainScreen activity = launch();
        // Equal bounds make every gap between signals exactly 2 s.
        activity.minDelay = 2;
        activity.maxDelay = 2;
        View dot = activity.findViewById(R.id.dot1);
        activity.findViewById(R.id.power).performClick();
        // Robolectric's looper moves its clock by a whole turn of a running view animation; the
        // sweep is checked in the power test, so it is stopped here to keep the signals' timing.
        activity.findViewById(R.id.radarsweep).clearAnimation();
        boolean sawWeak = false;
        boolean sawStrong = false;
        // Runs until it has seen at least one weak signal (strength 1 or 2) and one strong one (3
        // to 5), and gives up after 50 signals.
        for (int signal = 0; signal < 50 && !(sawWeak && sawStrong); signal++) {
            // The first signal comes 2 s after power-on. Later ones need only 1 s here, because
            // 525 already waited one second after the previous signal ended.
            idle(signal == 0 ? 2 : 1);
            assertEquals(View.VISIBLE, dot.getVisibility());
            // indexOf gives -1 for an image that is not in the list, so strength becomes 0 and the
            // next assertion fails.
            int strength = STRENGTH_IMAGES.indexOf(background(activity, R.id.message)) + 1;
            assertTrue(strength > 0);
            assertTrue(STRENGTH_CLIPS.get(strength - 1).contains(shadowOf(MainScreen.signalPlayer).getSourceResId()));
            // Two seconds into the signal, a strength of 3 or more has switched to a numbered
            // image, while weaker ones keep their strength image.
            idle(2);
            int shown = background(activity, R.id.message);
            if (strength >= 3) {
                String name = activity.getResources().getResourceEntryName(shown);
                // An entry name such as message17 gives 17, which must be in 1 to 60.
                int number = Integer.parseInt(name.replace("message", ""));
                assertTrue(number >= 1 && number <= 60);
                sawStrong = true;
            } else {
                assertEquals((int) STRENGTH_IMAGES.get(strength - 1), shown);
                sawWeak = true;
            }
            // Starts at 2, the seconds already spent in this signal, and waits for the dot to
            // hide; the cap of 20 ends the loop if it never does.
            int seconds = 2;
            while (dot.getVisibility() == View.VISIBLE && seconds < 20) {
                idle(1);
                seconds++;
            }
            assertTrue("lasted " + seconds, seconds >= 3 && seconds <= 9);
            idle(1);
            // One second after the dot hides, the message panel shows its powered idle image
            // again.
            assertEquals(R.drawable.messageon, background(activity, R.id.message));
        }
        assertTrue(sawWeak && sawStrong);

        // Off and on again during a signal: the new chain's first signal comes after 30 s, and
        // the old signal's end starts no second chain.
        idle(1);
        // One more second makes the 2 s gap, so a new signal is under way when power is cycled.
        assertEquals(View.VISIBLE, dot.getVisibility());
        activity.minDelay = 30;
        activity.maxDelay = 30;
        click(activity, R.id.power);
        click(activity, R.id.power);
        activity.findViewById(R.id.radarsweep).clearAnimation();
        // The new chain uses the 30 s delay, so its first signal starts here.
        idle(30);
        MediaPlayer first = MainScreen.signalPlayer;
        assertNotNull(first);
        idle(29);
        // The same player object at 59 s shows that no other signal started. A chain started by
        // the old signal's end would have fired by about 38 s: at most 8 s of remaining signal
        // plus 30. The new chain's next signal is due no earlier than 63 s: 30 + 3 + 30.
        assertSame(first, MainScreen.signalPlayer);
    }

    @Test
    public void boostAfterTheRewardedAdLoadedLightsTheAmplifier() {
        agreeToTerms();
        MainScreen activity = launch();
        // The second round checks that the offer works again after boost is switched off.
        for (int round = 0; round < 2; round++) {
            click(activity, R.id.boost);
            AlertDialog offer = latestAlert();
            assertEquals(activity.getString(R.string.enable_amplifier_signal), title(offer));
            press(offer, AlertDialog.BUTTON_POSITIVE);
            assertEquals(activity.getString(R.string.amplifier_enabled), ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.booston, background(activity, R.id.boost));
            assertTrue(activity.boostOn);

            click(activity, R.id.boost);
            assertEquals(R.drawable.boostoff, background(activity, R.id.boost));
            assertFalse(activity.boostOn);
        }
    }

    @Test
    public void boostOfflineShowsTheConnectionError() {
        agreeToTerms();
        goOffline();
        MainScreen activity = launch();
        click(activity, R.id.boost);
        assertEquals(activity.getString(R.string.internet_connection_error), title(latestAlert()));
        assertEquals(R.drawable.boostoff, background(activity, R.id.boost));
    }

    @Test
    public void launchLoadsTheBannerIntoItsLayout() {
        MainScreen activity = launch();
        LinearLayout layout = activity.findViewById(R.id.adlayout);
        assertEquals(1, layout.getChildCount());
        // A height above zero shows the banner was laid out and not just added.
        assertTrue(layout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(layout.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void launchRegistersTheCrashReportingKitWithItsChildrenInOrder() {
        launch();
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        assertNotNull(kit);
        assertEquals("com.crashlytics.sdk.android:crashlytics", kit.getIdentifier());
        assertEquals("2.10.1.34", kit.getVersion());
        Iterator<? extends Kit> children = kit.getKits().iterator();
        assertTrue(children.next() instanceof Answers);
        assertTrue(children.next() instanceof Beta);
        assertTrue(children.next() instanceof CrashlyticsCore);
        assertFalse(children.hasNext());
        assertThrows(UnsupportedOperationException.class, () -> kit.getKits().clear());
        // The core child can also be looked up on its own, so registering the group registered its
        // children.
        assertNotNull(Fabric.getKit(CrashlyticsCore.class));
    }
}
