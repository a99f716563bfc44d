/*
 * Tests the rate-us prompt by writing its launch counter and first-launch time straight into the
 * "apprater" preferences, then starting MainScreen once more. The prompt is told apart from other
 * dialogs by its rating bar. A star rating is set, OK is pressed, and the follow-up dialog is
 * driven from there: the thanks dialog opens the store, the feedback dialog opens e-mail. The
 * tests rely on the "dontshowagain" flag: it stays unset after Cancel and is set after any rating
 * of at least three stars.
 */
package com.evravan.ghostradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppRaterTest extends AppTestBase {
    /**
     * One day in milliseconds, written as a long so that daysAgo * DAY cannot overflow int.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Launches once more after the given launches, the first of them the given days ago. */
    private MainScreen launchAfter(long launches, long daysAgo) {
        prefs("apprater").edit().putLong("launch_count", launches)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * DAY).commit();
        // Clears the dialogs recorded by earlier launches, so that later checks only see what this
        // launch shows.
        ShadowDialog.reset();
        // The launch itself counts as one more, so launchAfter(2, 3) is the third launch, with the
        // first launch three days back.
        return launch();
    }

    private static Dialog rateDialogAfterPressingOk(int stars) {
        // Assumes that the newest dialog is the rate dialog, so call this right after a launch
        // that showed it.
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(stars);
        rate.findViewById(R.id.buttonOK).performClick();
        return rate;
    }

    private static boolean rateDialogShown() {
        // Filters on the rating bar, because the terms and other dialogs are recorded too.
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.ratingBar) != null);
    }

    @Test
    public void rateDialogWaitsForThirdLaunchTwoDaysAgreedTermsAndAConnection() {
        // Each step changes one condition. Here the terms are not agreed. At 220 this is only the
        // second launch. At 222 only one day has passed. At 224 every condition holds. At 227
        // there is no connection.
        launchAfter(2, 3);
        assertFalse(rateDialogShown());
        agreeToTerms();
        launchAfter(1, 3);
        assertFalse(rateDialogShown());
        launchAfter(2, 1);
        assertFalse(rateDialogShown());
        launchAfter(2, 3);
        assertTrue(rateDialogShown());
        goOffline();
        launchAfter(2, 3);
        assertFalse(rateDialogShown());
    }

    @Test
    public void fiveStarsThankAndOpenTheStoreOnce() {
        agreeToTerms();
        MainScreen activity = launchAfter(2, 3);
        Dialog rate = rateDialogAfterPressingOk(5);
        assertFalse(rate.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.buttonOK).performClick();
        // Checked only after the thanks dialog's OK is pressed.
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.evravan.ghostradar",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Even five launches and nine days on, the flag keeps the prompt away.
        launchAfter(5, 9);
        assertFalse(rateDialogShown());
    }

    @Test
    public void fiveStarsWithNoStoreAppCloseTheThanksWithoutACrash() {
        agreeToTerms();
        MainScreen activity = launchAfter(2, 3);
        // Makes startActivity throw ActivityNotFoundException when no activity matches, as happens
        // on a device without a store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        rateDialogAfterPressingOk(5);
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.buttonOK).performClick();
        assertFalse(thanks.isShowing());
    }

    @Test
    public void fewerStarsAskForFeedbackByEmail() {
        agreeToTerms();
        MainScreen activity = launchAfter(2, 3);
        rateDialogAfterPressingOk(3);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertNotNull(feedback.findViewById(R.id.buttonCANCEL));
        // The flag is already set before the feedback dialog is answered.
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
        feedback.findViewById(R.id.buttonOK).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The @ of the address is percent-encoded as %40 in the mailto data string.
        assertTrue(mail.getDataString().startsWith("mailto:feedback%40appmaker.example?subject="));
    }

    @Test
    public void zeroStarsKeepTheDialogOpenAndCancelClosesIt() {
        agreeToTerms();
        launchAfter(2, 3);
        Dialog rate = rateDialogAfterPressingOk(0);
        // With zero stars, OK leaves the dialog open and sets nothing.
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.buttonCANCEL).performClick();
        assertFalse(rate.isShowing());
        assertFalse(prefs("apprater").getBoolean("dontshowagain", false));
    }
}
