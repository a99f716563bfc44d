/*
 * Tests SettingsScreen, opened through the intent that MainScreen's settings button starts. It
 * checks the interstitial through "Ads" log lines and the sensitivity steps through the button
 * image, the "sensitivity" preference and the slide sound. A second instance built without that
 * intent shows that the level is read back from preferences.
 */
package com.evravan.ghostradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class SettingsScreenTest extends AppTestBase {
    private SettingsScreen openSettings() {
        MainScreen main = launch();
        click(main, R.id.settingsButton);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsScreen.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from the captured intent, so it starts with whatever extras MainScreen
        // put in.
        return Robolectric.buildActivity(SettingsScreen.class, intent).setup().get();
    }

    private void step(SettingsScreen settings, int side, int expectedImage, String expectedLevel) {
        click(settings, side);
        // switchSound is a private field, read by reflection; each step must have loaded the slide
        // clip.
        assertEquals(R.raw.slide, shadowOf((MediaPlayer) ReflectionHelpers.getField(settings, "switchSound")).getSourceResId());
        assertEquals(expectedImage, background(settings, R.id.sensitivityButton));
        assertEquals(expectedLevel, prefs("settings").getString("sensitivity", null));
    }

    @Test
    public void settingsShowTheLoadedInterstitialAndStepTheSavedSensitivity() {
        SettingsScreen settings = openSettings();
        assertTrue(interstitialShown());
        assertEquals(R.drawable.s_medium, background(settings, R.id.sensitivityButton));
        // Left raises and right lowers the level. A second left at high stays high, and a second
        // right at low stays low, so the level is clamped at both ends.
        step(settings, R.id.linearLeft, R.drawable.s_high, "high");
        step(settings, R.id.linearLeft, R.drawable.s_high, "high");
        step(settings, R.id.linearRight, R.drawable.s_medium, "medium");
        step(settings, R.id.linearRight, R.drawable.s_low, "low");
        step(settings, R.id.linearRight, R.drawable.s_low, "low");
        step(settings, R.id.linearLeft, R.drawable.s_medium, "medium");
        step(settings, R.id.linearRight, R.drawable.s_low, "low");

        // Built without an intent, it shows the last saved level, low.
        SettingsScreen reopened = Robolectric.buildActivity(SettingsScreen.class).setup().get();
        assertEquals(R.drawable.s_low, background(reopened, R.id.sensitivityButton));
    }

    private static boolean interstitialShown() {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("interstitial shown"));
    }

    @Test
    public void noInterstitialIsShownBeforeOneHasLoaded() {
        // Offline, no interstitial loads, so opening settings shows none.
        goOffline();
        openSettings();
        assertFalse(interstitialShown());
    }

    @Test
    public void privacyPolicyOpensInTheBrowser() {
        SettingsScreen settings = openSettings();
        click(settings, R.id.privacyButton);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.appmaker.example/en/about/privacy-policy.html", page.getDataString());
    }
}
