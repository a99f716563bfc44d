/*
 * Settings activity for three sensitivity levels, "low", "medium" and "high", saved under
 * "sensitivity" in the "settings" preferences. onCreate loads the played count and the saved
 * level, may show the interstitial held by MainScreen, draws the level's image and wires the
 * buttons. The left button steps low to medium to high, and the right button steps high to medium
 * to low; each press plays a slide sound. Button changes go through applySensitivity, which
 * updates the field, the button image and the saved value together.
 */
package com.evravan.ghostradar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class SettingsScreen extends Activity {
    private ImageView sensitivityButton;
    /**
     * Used until loadSensitivity runs, and also that method's fallback when nothing is saved.
     */
    private String sensitivity = "medium";
    private int playedCount;
    private MediaPlayer switchSound;

    /**
     * Static accessors that take the instance; the button listeners read and change the level
     * through them.
     */
    public static final String getSensitivity(SettingsScreen settingsScreen){
        return settingsScreen.sensitivity;
    }

    public static final void setSensitivity(SettingsScreen settingsScreen, String sensitivityId) {
        settingsScreen.applySensitivity(sensitivityId);
    }

    /**
     * Any string is stored and saved, but only the three known levels change the image. Each hash
     * match is confirmed with equals, because different strings can share a hash code.
     */
    private final void applySensitivity(String value) {
        this.sensitivity = value;
        // hash codes of "medium", "low" and "high"
        int hashCode = value.hashCode();
        if (hashCode != -1078030475) {
            if (hashCode != 107348) {
                if (hashCode == 3202466 && value.equals("high")) {
                    this.sensitivityButton.setBackgroundResource(R.drawable.s_high);
                }
            } else if (value.equals("low")) {
                this.sensitivityButton.setBackgroundResource(R.drawable.s_low);
            }
        } else if (value.equals("medium")) {
            this.sensitivityButton.setBackgroundResource(R.drawable.s_medium);
        }
        saveSensitivity();
    }

    private final void openUrl(String url, Context context) {
        // Opens the URL in whatever app handles ACTION_VIEW, with a boolean "new_window" extra
        // attached.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle bundle = new Bundle();
        bundle.putBoolean("new_window", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private final void setupSideButtons() {
        LinearLayout leftButton = findViewById(R.id.linearLeft);
        LinearLayout rightButton = findViewById(R.id.linearRight);
        leftButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Log.d("Φαντάσματα", "SettingsScreen => Left button pressed");
                SettingsScreen.this.playSwitchSound();
                // At "high" the left press changes nothing, so repeated presses stop at the top,
                // though the sound still plays.
                String current = getSensitivity(SettingsScreen.this);
                int hashCode = current.hashCode();
                if (hashCode != -1078030475) {
                    if (hashCode == 107348 && current.equals("low")) {
                        setSensitivity(SettingsScreen.this, "medium");
                    }
                } else if (current.equals("medium")) {
                    setSensitivity(SettingsScreen.this, "high");
                }
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Log.d("Φαντάσματα", "SettingsScreen => Right button pressed");
                SettingsScreen.this.playSwitchSound();
                // Mirrors the left button: "low" is the lower limit, and a press there leaves the
                // level unchanged.
                String current = getSensitivity(SettingsScreen.this);
                int hashCode = current.hashCode();
                if (hashCode != -1078030475) {
                    if (hashCode == 3202466 && current.equals("high")) {
                        setSensitivity(SettingsScreen.this, "medium");
                    }
                } else if (current.equals("medium")) {
                    setSensitivity(SettingsScreen.this, "low");
                }
            }
        });
    }

    private final void openPrivacyPolicy() {
        openUrl("http://www.appmaker.example/en/about/privacy-policy.html", this);
    }

    private final void loadPlayedCount() {
        this.playedCount = getSharedPreferences("stats", MODE_PRIVATE).getInt("played", 0);
        Log.d("Φαντάσματα", "SettingsScreen => Played: " + this.playedCount);
    }

    private final void loadSensitivity() {
        // The saved value can be any string; refreshSensitivityButton leaves the background as it
        // is for unknown values.
        this.sensitivity = getSharedPreferences("settings", MODE_PRIVATE).getString("sensitivity", "medium");
        Log.d("Φαντάσματα", "SettingsScreen => Sensitivity: " + this.sensitivity);
    }

    private final void saveSensitivity() {
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("sensitivity", this.sensitivity);
        // apply saves in the background, unlike the synchronous commit used in AppRater.
        editor.apply();
    }

    /**
     * Uses the same level-to-image mapping as applySensitivity but does not save. Unknown values
     * return early and leave the current background.
     */
    private final void refreshSensitivityButton() {
        int imageId;
        String value = this.sensitivity;
        int hashCode = value.hashCode();
        if (hashCode != -1078030475) {
            if (hashCode != 107348) {
                if (hashCode == 3202466 && value.equals("high")) {
                    imageId = R.drawable.s_high;
                } else {
                    return;
                }
            } else if (value.equals("low")) {
                imageId = R.drawable.s_low;
            } else {
                return;
            }
        } else if (value.equals("medium")) {
            imageId = R.drawable.s_medium;
        } else {
            return;
        }
        this.sensitivityButton.setBackgroundResource(imageId);
    }

    private final void showInterstitialAd() {
        // MainScreen.helper may be null when no AdManager exists yet. The ad is shown only if one
        // has finished loading, and showAd then starts loading the next one.
        AdManager adManager = MainScreen.helper;
        if (adManager != null) {
            if (adManager.isAdLoaded()) {
                MainScreen.helper.showAd();
            }
        }
    }

    public final void playSwitchSound() {
        // A new player is made on each press and released when it finishes; the field keeps only
        // the latest one. create() yields null when it fails, hence the check.
        this.switchSound = MediaPlayer.create(this, R.raw.slide);
        if (this.switchSound != null) {
            this.switchSound.setOnCompletionListener(MediaPlayer::release);
            this.switchSound.start();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings);
        this.sensitivityButton = findViewById(R.id.sensitivityButton);
        loadPlayedCount();
        loadSensitivity();
        showInterstitialAd();
        // Must run after the view lookup and loadSensitivity, because it needs both the button and
        // the saved level.
        refreshSensitivityButton();
        setupSideButtons();
        findViewById(R.id.privacyButton).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                SettingsScreen.this.openPrivacyPolicy();
            }
        });
    }


}
