/*
 * Tests the update offer and the new-game promo on launch, using values the remote config instance
 * serves by key. Each test sets the "played" count and installs packages through Robolectric's
 * package manager. Choices are checked through the latest alert's title, the logs written under
 * the "Analytics" tag and the store intent that is started. The tests show a promo when the count
 * stored before the launch is a nonzero multiple of three, and not otherwise.
 */
package com.evravan.ghostradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class RemoteConfigAndPromoTest extends AppTestBase {
    @Before
    public void agree() {
        // Every test starts with the terms agreed, so no terms dialog becomes the latest alert.
        agreeToTerms();
    }

    @After
    public void clearServedValues() {
        // The served values would otherwise carry over into later tests that expect the defaults.
        FirebaseRemoteConfig.getInstance().served.clear();
    }

    private void setPlayed(int count) {
        prefs("stats").edit().putInt("played", count).commit();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // After this, a lookup of the package name succeeds, so Utilities.isAppInstalled returns
        // true for it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static boolean analyticsLogged(String event) {
        // Matches by prefix, so any text after the event name in the log line is ignored.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith(event));
    }

    @Test
    public void aNewerServedVersionOffersTheUpdateAndServedDelayBecomesMaxDelay() {
        FirebaseRemoteConfig.getInstance().served.put("latest_app_version", 2);
        // Served values override the defaults: here maxDelay becomes 12, against the default of 35
        // checked at 670.
        FirebaseRemoteConfig.getInstance().served.put("MAX_DELAY", 12);
        setPlayed(3);
        MainScreen activity = launch();
        assertEquals(12, activity.maxDelay);
        AlertDialog update = latestAlert();
        assertEquals(activity.getString(R.string.newversion), title(update));
        press(update, AlertDialog.BUTTON_POSITIVE);
        assertTrue(analyticsLogged("\u0395\u039d\u0397\u039c\u0395\u03a1\u03a9\u03a3\u0397"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.evravan.ghostradar", store.getDataString());

        // With no store app the confirm button does nothing more.
        shadowOf(activity.getApplication()).checkActivities(true);
        launch();
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void withTheDefaultsTheEveryThirdLaunchPromoOpensTheFirstApp() {
        setPlayed(3);
        MainScreen activity = launch();
        assertEquals(35, activity.maxDelay);
        AlertDialog promo = latestAlert();
        // With no served ids the promo takes app 1, Moon Maze, whose package comes from
        // AppCatalog's rule.
        assertEquals(activity.getString(R.string.newgame) + " Moon Maze!", title(promo));
        press(promo, AlertDialog.BUTTON_POSITIVE);
        assertTrue(analyticsLogged("NEW_GAME"));
        assertEquals("market://details?id=example.appmaker.moonmaze",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With no store app the confirm button does nothing more.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The previous launch raised the count to 4, so it is set back to 3 for the promo to come
        // again.
        setPlayed(3);
        launch();
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void promoFallsBackToTheSecondAppWhenTheFirstIsInstalledAndSkipsWhenBothAre() {
        // Ids 4 and 7 are Echo Cards and Raven Words in AppCatalog's order. Installing the first
        // makes the promo fall back to the second.
        FirebaseRemoteConfig.getInstance().served.put("newapp_en_first", 4);
        FirebaseRemoteConfig.getInstance().served.put("newapp_en_second", 7);
        setPlayed(6);
        install("example.appmaker.echocards");
        MainScreen activity = launch();
        assertEquals(activity.getString(R.string.newgame) + " Raven Words!", title(latestAlert()));

        ShadowAlertDialog.reset();
        setPlayed(6);
        install("example.appmaker.ravenwords");
        launch();
        // With both apps installed, the promo is skipped; no other dialog appears.
        assertNull(latestAlert());
    }

    @Test
    public void promoIsShownOnlyOnMultiplesOfTheFrequencyAndOnline() {
        // A count of 0 shows nothing, and neither does 4; only the offline case at 709 blocks a
        // count of 3.
        for (int played : new int[] {0, 4}) {
            setPlayed(played);
            launch();
            assertNull(latestAlert());
        }
        setPlayed(3);
        goOffline();
        launch();
        assertNull(latestAlert());
    }

    @Test
    @Config(qualifiers = "el")
    public void greekPromoUsesTheGreekIdsAndNames() {
        // Greek uses its own keys; id 2 gives the second Greek name in AppCatalog.
        FirebaseRemoteConfig.getInstance().served.put("newapp_el_first", 2);
        setPlayed(3);
        MainScreen activity = launch();
        assertEquals(activity.getString(R.string.newgame) + " Κουίζ Φαναριού!", title(latestAlert()));
    }
}
