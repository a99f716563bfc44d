/*
 * Runs a radar screen where the power switch starts a loop: the handler waits a random number of
 * seconds, then signalRunnable picks a strength and a duration, sets the message panel, plays a
 * clip, places the dot and, when the duration ends, clears them and schedules the next signal
 * while powerOn is true. The power switch and onPause stop that loop the same way, through the
 * shared powerOn, signalPlayer, handler and signalTimer. onCreate binds the layout and loads the
 * language, the play count and the installed version before fetchRemoteConfig needs them.
 * rewardedAdLoaded and boostOn, set by rewarded-ad callbacks, decide what the boost button does.
 */
package com.evravan.ghostradar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import shared.common.util.AppCatalog;
import shared.common.util.Utilities;

/**
 * Radar screen. A power switch starts a chain of randomly timed signals (sound, dot and message),
 * and a boost button is unlocked once a rewarded ad has loaded.
 */
public class MainScreen extends Activity implements MediaPlayer.OnCompletionListener,
RewardedVideoAdListener {

	/**
	 * Filled by readScreenSize during onCreate. They are static, so they hold the values of the
	 * most recently created instance.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Holds the player from the latest playSwitchOnSound call. onCompletion releases it when the
	 * clip ends.
	 */
	public static MediaPlayer powerOnSound;
	/**
	 * Holds the current signal clip. Each prepare method replaces it with a new player, and
	 * playSignal, the signal timer, the power switch, onPause and onCompletion all act on whatever
	 * it holds at that moment.
	 */
	public static MediaPlayer signalPlayer;
	public static AdManager helper;

	private ImageButton boostButton;
	private ImageView lampView;
	private RotateAnimation sweepAnimation;
	private ImageView radarSweep;
	private ImageView messageView;
	private ImageView dotView;
	/**
	 * Filled by readDisplayWidth. placeDot uses it to bound the dot padding on all four sides.
	 */
	int displayWidth;

	private FirebaseAnalytics analytics;
	private AdView adView;
	private RewardedVideoAd rewardedVideoAd;
	private ImageButton powerButton;
	/**
	 * Set true by onRewardedVideoAdLoaded and false by onRewardedVideoAdFailedToLoad. The boost
	 * button checks it before offering the amplifier.
	 */
	private boolean rewardedAdLoaded = false;

	SharedPreferences prefs;
	private FirebaseRemoteConfig remoteConfig;
	private String pendingPackage;
	private int gamesPlayed = 0;

	/**
	 * Catalog ids for the Greek and the English promotion lists. They start at the same values as
	 * the remote-config defaults and are replaced when a fetch succeeds.
	 */
	private int elFirstId = 1;
	private int elSecondId = 2;
	private int enFirstId = 1;
	private int enSecondId = 2;
	/**
	 * Divisor for the play count in showPromoPopup. With 3, the popup is considered on counts 3,
	 * 6, 9 and so on.
	 */
	private int popupFrequency = 3;
	private int remoteMaxDelay = 35;
	private String gameName = "";
	private int installedVersion = 0;
	private int latestVersion = 0;
	/**
	 * Bounds in seconds for the wait before each signal. maxDelay is replaced by the fetched
	 * MAX_DELAY, so only waits scheduled after the fetch use the new value.
	 */
	int minDelay = 5;
	int maxDelay = 35;
	/**
	 * Upper bound for the number in the drawable name built by showRandomMessage, which is
	 * "message" followed by a number from 1 to this value.
	 */
	int messageCount = 60;
	public boolean termsAgreed=false;
	public boolean powerOn = false;
	public boolean boostOn = false;
	private String language = "en";
	private Handler handler = new Handler();
	/**
	 * The end-of-signal timer, kept in a field so the power switch and onPause can cancel it and
	 * stop the loop from rescheduling itself.
	 */
	private CountDownTimer signalTimer;

	/**
	 * One signal of the loop, posted by scheduleGhostSignal. It draws a strength with bounds 1 and
	 * 5 and a duration with bounds 3 and 9 seconds. A strength outside the five cases returns
	 * through the default branch, so no signal is shown and no next one is scheduled.
	 */
	private Runnable signalRunnable = new Runnable() {
		public void run() {
			int strength = Utilities.randomInt(1, 5);
			int duration = Utilities.randomInt(3, 9);
			Log.d("Φαντάσματα", "Signal Duration:" + duration);
			switch (strength) {
			case 1:
				Log.d("Φαντάσματα", "Creating very weak signal");
				break;
			case 2:
				Log.d("Φαντάσματα", "Creating weak signal");
				break;
			case 3:
				Log.d("Φαντάσματα", "Creating normal signal");
				break;
			case 4:
				Log.d("Φαντάσματα", "Creating strong signal");
				break;
			case 5:
				Log.d("Φαντάσματα", "Creating very strong signal");
				break;
			default:
				return;
			}

			playSignalNotification(duration, strength);
		}

		// Applies a signal in a fixed order. The strength panel is set first, the clip is played
		// from an offset that depends on the duration, and the dot is placed. Then a timer runs
		// for signalDuration seconds (9 gives 9000 ms) and ends the signal.
		private void playSignalNotification(final int signalDuration,
				final int signalStrength) {

			Log.d("Φαντάσματα", "Waiting for " + signalDuration);
			setMessageBackground(signalStrength);
			playSignal(signalStrength, signalDuration);           
			placeDot();

			if (signalStrength == 3 || signalStrength == 4
					|| signalStrength == 5) {
				// Strengths 3 to 5 also show a random message 2 s after the signal starts,
				// replacing the strength background, unless power is off by then.
				new CountDownTimer(2000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						if (powerOn) {
							showRandomMessage();
						}
					}
				}.start();
			}

			// The tick interval is not used. Only onFinish does work, after the full duration.
			signalTimer = new CountDownTimer(signalDuration * 1000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					Log.d("Ghosts", "Signal finished");
                        // Started before the player is stopped, so the panel returns to its idle
                        // image one second later, and only if power is still on then.
                        resetMessageAfterDelay();
					try {
						// Only a clip that is still playing is stopped and released here. A clip
						// that has already ended was released by onCompletion.
						if ((signalPlayer != null) && signalPlayer.isPlaying()) {
							Log.d("Φαντάσματα","player is running");
							signalPlayer.stop();
							Log.d("Φαντάσματα","player is stopped");
							signalPlayer.release();
							Log.d("Φαντάσματα","player is released");
						}

					} catch (Exception e) {

					}

					// Hides the dot shown by placeDot, because the dot belongs only to the signal
					// that is ending.
					dotView.setVisibility(View.GONE);
                    // Power-off and onPause cancel this timer, so it reschedules only while the
                    // chain that started it still runs.
                    if (MainScreen.this.powerOn) {
                        scheduleGhostSignal();
                    }

				}
			}.start();

		}
	};

	/**
	 * Shown by the boost button when no rewarded ad has loaded. The OK callback does nothing, so
	 * the dialog only closes.
	 */
	private void showConnectionError() {

		MaterialDialog.Builder alert = new MaterialDialog.Builder(MainScreen.this);

		alert.title(R.string.internet_connection_error);
		alert.content(R.string.connection_error);
		alert.positiveText(getString(R.string.ok));
		alert.icon(ContextCompat.getDrawable(MainScreen.this,
				R.drawable.ic_launcher));
		alert.theme(Theme.LIGHT);

		alert.onPositive(new MaterialDialog.SingleButtonCallback() {

			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {

			}
		});

		alert.show();

	}

	/**
	 * Reads the agreed flag from the apprater preferences and shows the terms only when it is
	 * false. language must already be loaded, because it chooses between the English and the Greek
	 * button texts and title, while the body text stays the same.
	 */
	private void showTermsIfNeeded() {


		prefs= getSharedPreferences("apprater", MODE_PRIVATE);

		termsAgreed= prefs.getBoolean("agreed", false);

		if(!termsAgreed)
		{

			String agreeText = "I AGREE";
			String disagreeText = "I DISAGREE";
			String title = "Terms of Use Agreement";

			if (language.equals("el")) {

				agreeText = "\u03a3\u03a5\u039c\u03a6\u03a9\u039d\u03a9";
				disagreeText = "\u0394\u0399\u0391\u03a6\u03a9\u039d\u03a9";
				title = "\u039f\u03a1\u039f\u0399 \u03a7\u03a1\u0397\u03a3\u0397\u03a3";

			}

			showTermsDialog(
					agreeText,
					disagreeText,
					title,
					"Welcome to the Ghost Radar App.  By using our app, you are agreeing to comply with and be bound by the following terms of use. Please review the following terms carefully. If you do not agree to these terms, you should not use this app. " +
							"\n\n1. Acceptance of Agreement." +
							"\n\nYou agree to the terms and conditions outlined in this Terms of Use Agreement (\u0093Agreement\u0094) with respect to our app (the \u0093App\u0094). This Agreement constitutes the entire and only agreement between us and you, and supersedes all prior or contemporaneous agreements, representations, warranties and understandings with respect to the App, the content, products or services provided by or through the App, and the subject matter of this Agreement. This Agreement may be amended at any time by us from time to time without specific notice to you. The latest Agreement will be posted on the App, and you should review this Agreement prior to using the App." +
							"\n\n2.DISCLAIMER AND LIMITATION OF LIABILITY." +
							"\n\n" +
							" (a) THIS IS A PRANK APP. DO NOT TRUST ITS READINGS. THIS SOFTWARE DOES NOT DETECT GHOSTS OR SPIRITS. NO WARRANTIES. TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, THE SERVICES AND THE SOFTWARE ARE PROVIDED ON AN \u0093AS IS\u0094 BASIS WITHOUT WARRANTIES OF ANY KIND, AND EXAMPLESOFT AND ITS LICENSORS DISCLAIM ALL WARRANTIES, CONDITIONS AND REPRESENTATIONS OF ANY KIND, WHETHER EXPRESS, IMPLIED OR COLLATERAL, INCLUDING, BUT NOT LIMITED TO, ALL WARRANTIES OR CONDITIONS OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, NON-INFRINGEMENT, COMPATIBILITY OR THAT THE SERVICES AND THE SOFTWARE ARE FREE OF VIRUSES OR OTHER DISABLING DEVICES, ARE ACCURATE, OR ERROR FREE OR THAT ERRORS WILL BE CORRECTED OR THAT THE SERVICES AND THE SOFTWARE WILL OPERATE WITHOUT INTERRUPTION. THE USE OR PERFORMANCE OF THE SERVICES OR THE SOFTWARE IS AT YOUR OWN RISK AND AT THE RISK OF ANY END-USERS. (b) LIMITATION OF LIABILITY. YOU ACKNOWLEDGE THAT YOU ARE RECEIVING THE SERVICES AND THE SOFTWARE UNDER THIS AGREEMENT FREE OF CHARGE AND ACCORDINGLY EXAMPLESOFT, AND ITS LICENSORS WILL HAVE NO LIABILITY EITHER TO YOU OR ANY END-USER FOR DAMAGES, COSTS OR OTHER CLAIMS RELATING TO THE SERVICES AND THE SOFTWARE. WITHOUT LIMITING THE GENERALITY OF THE FOREGOING, TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, IN NO EVENT WILL EXAMPLESOFT OR ITS LICENSORS BE LIABLE FOR: (i) ANY SPECIAL, INCIDENTAL, INDIRECT, CONSEQUENTIAL OR PUNITIVE DAMAGES; OR (ii) DAMAGES FOR LOSS OF PROFITS, LOSS OF DATA OR INFORMATION, BUSINESS INTERRUPTION OR OTHER PECUNIARY LOSS ARISING OUT OF THIS AGREEMENT, THE USE OF THE SERVICES OR THE SOFTWARE, THE ABILITY OR INABILITY OF THE SERVICES OR THE SOFTWARE TO ACCESS OR BE USED TOGETHER OR WITH ANY OTHER SOFTWARE OR ANY ELECTRONIC DEVICE, THE PROVISION OF OR FAILURE TO PROVIDE SERVICES, INCLUDING SUPPORT SERVICES FOR THE SOFTWARE, EVEN IF EXAMPLESOFT, AND ITS LICENSORS HAVE BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES. IN ANY CASE, TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, THE ENTIRE LIABILITY OF EXAMPLESOFT AND ITS LICENSORS ARISING IN ANY MANNER UNDER OR IN CONNECTION WITH THIS AGREEMENT SHALL BE LIMITED TO $1.00. SOME JURISDICTIONS DO NOT ALLOW OR PLACE LIMITATIONS UPON THE EXCLUSION OR LIMITATION OF LIABILITY AND, ACCORDINGLY, THE ABOVE LIMITATION MAY NOT APPLY TO YOU. (c) SCOPE OF LIMITATION AND DISCLAIMER. THE FOREGOING LIMITATIONS AND DISCLAIMERS APPLY REGARDLESS OF THE CAUSES OR CIRCUMSTANCES GIVING RISE TO THE LOSS, DAMAGE, CLAIM OR LIABILITY, EVEN IF SUCH LOSS, DAMAGE, CLAIM OR LIABILITY IS BASED ON NEGLIGENCE OR OTHER TORTS, STRICT LIABILITY, BREACH OF CONTRACT INCLUDING, WITHOUT LIMITATION, FUNDAMENTAL BREACH OR BREACH OF A FUNDAMENTAL TERM, PRODUCT LIABILITY OR INFRINGEMENT OF ANY PATENT, COPYRIGHT, TRADE SECRET, TRADE-MARK OR OTHER INTELLECTUAL PROPERTY RIGHT.");

		}

	}

	/**
	 * Agreeing stores agreed=true in the apprater preferences, so showTermsIfNeeded skips the
	 * dialog on later launches. Disagreeing finishes the activity without storing anything, so the
	 * terms come back on the next launch.
	 */
	public void showTermsDialog(String agreeText, String disagreeText, String title, String terms) {

		AlertDialog.Builder alert = null;
		// Devices below Honeycomb get the default builder. Newer ones get the light Holo theme.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			alert = new AlertDialog.Builder(this);
		} else {
			alert = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_LIGHT);
		}

		alert.setTitle(title);
		alert.setIcon(R.drawable.ic_launcher);
		alert.setMessage(terms);

		// The editor is created before the dialog is shown and is captured by the agree listener.
		final SharedPreferences.Editor editor = getSharedPreferences("apprater", MODE_PRIVATE).edit();

		alert.setPositiveButton(agreeText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				editor.putBoolean("agreed", true);
				editor.apply();
			}
		});
		alert.setNegativeButton(disagreeText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		alert.create().show();

	}

	
	/**
	 * Uses pendingPackage and gameName, which showPromoPopup sets before calling this. Yes logs a
	 * NEW_GAME event with the game and the language, then opens the store page for pendingPackage.
	 */
	private void showNewGameDialog(String name, String description, int iconId) {

		MaterialDialog.Builder alert = new MaterialDialog.Builder(MainScreen.this);

		alert.title(getString(R.string.newgame) + " " + name + "!");
		alert.content(description + " " + getString(R.string.newgame_content));
		alert.positiveText(getString(R.string.yes));
		alert.negativeText(getString(R.string.later));
		alert.icon(ContextCompat.getDrawable(MainScreen.this, iconId));
		alert.theme(Theme.LIGHT);

		alert.onPositive(new MaterialDialog.SingleButtonCallback() {

			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {

				Bundle params = new Bundle();
				params.putString("GAME", gameName);
				params.putString("LANGUAGE", language);
				analytics.logEvent("NEW_GAME", params);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + pendingPackage));
				// Without a store app to open the link, nothing more happens.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
			}
		});

		alert.show();

	}

	/**
	 * Draws the wait in seconds and posts signalRunnable after that many milliseconds. For
	 * example, bounds 5 and 35 might give 12, so the signal runs 12000 ms later.
	 */
	private void scheduleGhostSignal() {
		int delay = Utilities.randomInt(minDelay, maxDelay);
		handler.postDelayed(signalRunnable, delay * 1000);
		Log.d("Φαντάσματα", "Running ghostDelay() with delay " + delay+ " secs");
	}

	private void initRater() {
		AppRater app = new AppRater();
		app.appLaunched(this);
	}

	/**
	 * Adds a banner view to the adlayout container, so it must run after setContentView. The
	 * listener's onAdLoaded does nothing.
	 */
	private void loadBannerAd() {

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		LinearLayout layout = findViewById(R.id.adlayout);
		layout.addView(adView);

		AdListener listener = new AdListener() {

			@Override
			public void onAdLoaded() {
			}

		};

		adView.setAdListener(listener);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	/**
	 * The result arrives through onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which
	 * set rewardedAdLoaded. It is called in onCreate and again each time the boost is switched
	 * off.
	 */
	private void loadRewardedVideoAd() {


		rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
				new AdRequest.Builder().build());

	}

	/**
	 * Reads the launch count saved by saveGamesPlayed in the stats preferences, with 0 when none
	 * is saved yet. showPromoPopup uses it.
	 */
	private void loadPlayedCount() {

		SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
		gamesPlayed = prefs.getInt("played", 0);

	}

	private void readScreenSize() {

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

	}

	@Override
	public void L() {

	}

	@Override
	public void N() {

	}

	/**
	 * Dispatches on the id of the pressed view. The power, boost and settings branches are
	 * independent if-checks.
	 */
	public void OnClickButton(View v) {

		int id = v.getId();
		Log.d("Φαντάσματα", "Button Pressed" + powerOn);
		if (id == R.id.power) {

			// Switching on: plays the switch sound, lights the button and the lamp, sets powerOn
			// before the first signal is scheduled, and spins the sweep image through 360 degrees
			// around its centre every 3000 ms, repeating with no end.
			if (!powerOn) {
				playSwitchOnSound();
				powerButton.setBackgroundResource(R.drawable.poweron);
				lampView.setBackgroundResource(R.drawable.lampon);
				powerOn = true;
				scheduleGhostSignal();

				messageView.setBackgroundResource(R.drawable.messageon);
				radarSweep.setVisibility(View.VISIBLE);
				sweepAnimation = new RotateAnimation(0, 360,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);

				sweepAnimation.setInterpolator(new LinearInterpolator());
				sweepAnimation.setRepeatCount(Animation.INFINITE);
				sweepAnimation.setDuration(3000);

				radarSweep = findViewById(R.id.radarsweep);
				radarSweep.startAnimation(sweepAnimation);

			} else {

				// Releasing and nulling the player makes playSignal's null check and onPause skip
				// it. A signal timer still pending later sees powerOn false and does not
				// reschedule.
				if (signalPlayer != null) {
					signalPlayer.release();
					signalPlayer = null;
				}

				powerButton.setBackgroundResource(R.drawable.poweroff);
				lampView.setBackgroundResource(R.drawable.lampoff);
				dotView.setVisibility(View.GONE);
				powerOn = false;

				// The same switch sound plays for both on and off.
				playSwitchOnSound();

				// removeCallbacks removes a signal that has not started yet; cancelling the timer
				// of one already playing keeps it from rescheduling if power comes back on first.
				handler.removeCallbacks(signalRunnable);
				if (signalTimer != null) {
					signalTimer.cancel();
				}
				radarSweep.setAnimation(null);
				radarSweep.setVisibility(View.GONE);
				messageView.setBackgroundResource(R.drawable.messageoff);

			}

		}

		if (id == R.id.boost) {

			// With the boost off, the press either offers the amplifier or reports a connection
			// error. With it on, the press turns it off and loads a fresh rewarded ad for the next
			// time.
			if (!boostOn) {

				// rewardedAdLoaded is set in onRewardedVideoAdLoaded and cleared when a load fails.
				// Until then the boost button shows the connection error instead of the amplifier
				// offer.
				if (rewardedAdLoaded) {

					showAmplifierDialog();

				}else {

					showConnectionError();

				}

			} else {

				boostButton.setBackgroundResource(R.drawable.boostoff);
				boostOn = false;
				loadRewardedVideoAd();

			}

		}
		// Opens the settings screen. Power state is not changed here, but onPause runs when this
		// activity is covered and turns power off.
		if (id == R.id.settingsButton) {

			startActivity(new Intent(this, SettingsScreen.class));

		}

	}

	@Override
	public void P() {

	}

	@Override
	public void onRewardedVideoAdLoaded() {
		rewardedAdLoaded = true;
	}

	/**
	 * Sets defaults, then fetches with a cache lifetime of 6400 seconds. On success it activates
	 * the values, copies them into fields and overwrites maxDelay. The default for
	 * latest_app_version is the installed version code, so without a newer remote value the check
	 * gives latest == installed and the promotion popup path runs instead of the update dialog.
	 * Nothing runs on failure, so the field values stay in use.
	 */
	void fetchRemoteConfig() {


		remoteConfig = FirebaseRemoteConfig
				.getInstance();

		FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
		settingsBuilder.setDeveloperModeEnabled(false);
		FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();

		remoteConfig.setConfigSettings(configSettings);


		HashMap<String, Object> remoteConfigDefaults = new HashMap<String, Object>();

		remoteConfigDefaults.put("latest_app_version",
				Utilities.getVersionCode(MainScreen.this));
		remoteConfigDefaults.put("newapp_el_first", 1);
		remoteConfigDefaults.put("newapp_el_second", 2);
		remoteConfigDefaults.put("newapp_en_first", 1);
		remoteConfigDefaults.put("newapp_en_second", 2);
		remoteConfigDefaults.put("newapp_frequency", 3);
		remoteConfigDefaults.put("MAX_DELAY", 35);

		remoteConfig.setDefaults(remoteConfigDefaults);

		long cacheExpirationSeconds = 6400;

		remoteConfig.fetch(cacheExpirationSeconds).addOnSuccessListener(this,
				new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void result) {

						remoteConfig.activateFetched();

						latestVersion = (int) remoteConfig
								.getLong("latest_app_version");

						elFirstId = (int) remoteConfig
								.getLong("newapp_el_first");
						elSecondId = (int) remoteConfig
								.getLong("newapp_el_second");
						enFirstId = (int) remoteConfig
								.getLong("newapp_en_first");
						enSecondId = (int) remoteConfig
								.getLong("newapp_en_second");
						popupFrequency = (int) remoteConfig
								.getLong("newapp_frequency");
						remoteMaxDelay = (int) remoteConfig
								.getLong("MAX_DELAY");
						// minDelay stays 5. Only the upper bound of later waits follows the remote
						// value.
						maxDelay = remoteMaxDelay;

						// installedVersion must already be set by loadAppVersion, which onCreate
						// calls just before this fetch.
						if (latestVersion > installedVersion) {
							showUpdateDialog();
						} else {
							showPromoPopup();
						}

					}
				});

	}

	/**
	 * Picks the panel image for strengths 1 to 5. Any other value gets the weak image.
	 */
	void setMessageBackground(int signalStrength) 
	{

		switch (signalStrength) 
		{

		case 1:
			messageView.setBackgroundResource(R.drawable.veryweakmessage);
			break;

		case 2:
			messageView.setBackgroundResource(R.drawable.weakmessage);
			break;

		case 3:
			messageView.setBackgroundResource(R.drawable.normalmessage);
			break;
		case 4:
			messageView.setBackgroundResource(R.drawable.strongmessage);
			break;
		case 5:
			messageView.setBackgroundResource(R.drawable.verystrongmessage);
			break;
		default:

			messageView.setBackgroundResource(R.drawable.weakmessage);
			break;
		}
	}
	/**
	 * Creates a new signalPlayer through the prepare method for the strength, then starts it only
	 * if creation gave a player and power is still on.
	 */
	public void playSignal(int strength, int duration) {

		switch (strength) {

		case 1:
			prepareVeryWeakSignal();
			break;

		case 2:
			prepareWeakSignal();
			break;

		case 3:
			prepareNormalSignal();
			break;
		case 4:
			prepareStrongSignal();
			break;
		case 5:
			prepareVeryStrongSignal();
			break;
		default:

			prepareWeakSignal();
			break;

		}

		// Offset into the clip in ms: shorter signals start further in
		int startingPoint = (10 - duration) * 1000 / 2;
		if (signalPlayer != null && powerOn) {

			// onCompletion stops and releases this player if the clip ends before the signal timer
			// does.
			signalPlayer.setOnCompletionListener(this);
			signalPlayer.seekTo(startingPoint);
			signalPlayer.start();

		}
	}

	/**
	 * Called by the rewarded ad when the reward is earned. It confirms with a toast and switches
	 * the boost button to its on state.
	 */
	@Override
	public void onRewarded(RewardItem rewardItem) {

		Utilities.showToast(this, getString(R.string.amplifier_enabled));

		boostButton.setBackgroundResource(R.drawable.booston);
		boostOn = true;
	}

	/**
	 * placeDot uses this width for horizontal and vertical padding alike.
	 */
	void readDisplayWidth() {

		Display display = getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();

	}

	/**
	 * Clearing the flag makes the boost button show the connection error until a later load
	 * succeeds.
	 */
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {

		Log.d("Φαντάσματα", "To βίντεο δεν έχει φορτώσει.");
		rewardedAdLoaded = false;

	}

	/**
	 * Stores the loaded count plus one. The field itself is not incremented, so this launch's
	 * promotion check uses the count read at startup. Once the count passes 10000 it wraps: 10001
	 * becomes 0 and 1 is stored.
	 */
	public void saveGamesPlayed() {

		SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		if (gamesPlayed > 10000) {
			gamesPlayed = 0;
		}

		editor.putInt("played", gamesPlayed + 1);

		editor.apply();

	}

	/**
	 * Looks up the views used by the signal loop and the buttons and sets their off images. It
	 * must run after setContentView and before any click or onPause touches these fields.
	 */
	void bindViews() {
		radarSweep = findViewById(R.id.radarsweep);
		dotView = findViewById(R.id.dot1);

		messageView = findViewById(R.id.message);
		messageView.setBackgroundResource(R.drawable.messageoff);

		powerButton = findViewById(R.id.power);
		powerButton.setBackgroundResource(R.drawable.poweroff);

		boostButton = findViewById(R.id.boost);
		boostButton.setBackgroundResource(R.drawable.boostoff);

		lampView = findViewById(R.id.lamp);
		lampView.setBackgroundResource(R.drawable.lampoff);

	}

	/**
	 * Reads the running app's version code. fetchRemoteConfig compares it with latest_app_version.
	 */
	void loadAppVersion() {

		installedVersion = Utilities
				.getVersionCode(MainScreen.this);

	}

	/**
	 * Uses the language saved in the stats preferences. If that is missing or empty, it falls back
	 * to the device_language string resource.
	 */
	public void loadLanguage() {

		SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
		language = prefs.getString("language", "");
		if (language.equals("")) {
			language = getResources().getString(R.string.device_language);
		}

	}

	/**
	 * Waits one second, then restores the idle "on" panel. The powerOn check keeps the image from
	 * coming back after power-off or onPause.
	 */
	void resetMessageAfterDelay() {

		new CountDownTimer(1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				if (powerOn) {
					messageView.setBackgroundResource(R.drawable.messageon);
				}
			}
		}.start();

	}

	/**
	 * Moves the dot by giving it random padding on each side, from 0 to half the display width.
	 * For example, a width of 1080 allows up to 540 px on every side.
	 */
	void placeDot() {

		int l = Utilities.randomInt(0, displayWidth / 2);
		int r = Utilities.randomInt(0, displayWidth / 2);
		int t = Utilities.randomInt(0, displayWidth / 2);
		int b = Utilities.randomInt(0, displayWidth / 2);

		dotView.setVisibility(View.VISIBLE);
		dotView.setPadding(l, t, r, b);

	}

	/**
	 * Looks up the drawable by name at run time. If no drawable has that name, getIdentifier
	 * returns 0, and setBackgroundResource(0) clears the panel background.
	 */
	void showRandomMessage() {

		String name = "message" + Utilities.randomInt(1, messageCount);
		int resourceId = this.getResources().getIdentifier(name, "drawable",
				this.getPackageName());
		messageView.setBackgroundResource(resourceId);
	}

	/**
	 * Values 0 and 1 each choose one of two clips. Any other value takes the default branch and
	 * uses normal1.
	 */
	void prepareNormalSignal() {

		int flip = Utilities.randomInt(0, 1);

		switch (flip) {
		case 0:
		default:
			signalPlayer = MediaPlayer.create(this, R.raw.normal1);
			break;
		case 1:
			signalPlayer = MediaPlayer.create(this, R.raw.normal2);
			break;
		}

	}

	/**
	 * Of the values 0 to 9, three each map to strong1, strong2 and strong3, and only 7 maps to
	 * strong4. Out-of-range values use strong1.
	 */
	void prepareStrongSignal() {

		int flip = Utilities.randomInt(0, 9);

		switch (flip) {
		case 0:
			signalPlayer = MediaPlayer.create(this, R.raw.strong1);
			break;
		case 1:
			signalPlayer = MediaPlayer.create(this, R.raw.strong1);
			break;
		case 2:
			signalPlayer = MediaPlayer.create(this, R.raw.strong2);
			break;
		case 3:
			signalPlayer = MediaPlayer.create(this, R.raw.strong2);
			break;
		case 4:
			signalPlayer = MediaPlayer.create(this, R.raw.strong2);
			break;
		case 5:
			signalPlayer = MediaPlayer.create(this, R.raw.strong3);
			break;
		case 6:
			signalPlayer = MediaPlayer.create(this, R.raw.strong3);
			break;
		case 7:
			signalPlayer = MediaPlayer.create(this, R.raw.strong4);
			break;
		case 8:
		default:
			signalPlayer = MediaPlayer.create(this, R.raw.strong1);
			break;
		case 9:
			signalPlayer = MediaPlayer.create(this, R.raw.strong3);
			break;
		}

	}

	/**
	 * Uses the same value-to-clip mapping as prepareStrongSignal: three values each for
	 * verystrong, verystrong2 and verystrong3, and only 7 for verystrong4.
	 */
	void prepareVeryStrongSignal() {

		int flip = Utilities.randomInt(0, 9);

		switch (flip) {
		case 0:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong);
			break;
		case 1:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong);
			break;
		case 2:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong2);
			break;
		case 3:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong2);
			break;
		case 4:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong2);
			break;
		case 5:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong3);
			break;
		case 6:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong3);
			break;
		case 7:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong4);
			break;
		case 8:
		default:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong);
			break;
		case 9:
			signalPlayer = MediaPlayer.create(this, R.raw.verystrong3);
			break;
		}

	}

	/**
	 * 0 and any unlisted value choose veryweak. Only 1 chooses veryweak2.
	 */
	void prepareVeryWeakSignal() {

		int flip = Utilities.randomInt(0, 1);

		switch (flip) {
		case 0:
		default:
			signalPlayer = MediaPlayer.create(this, R.raw.veryweak);
			break;
		case 1:
			signalPlayer = MediaPlayer.create(this, R.raw.veryweak2);
			break;

		}

	}

	/**
	 * 0 chooses weak_signal_1 and 2 chooses weak3. 1 and any other value choose weak2.
	 */
	void prepareWeakSignal() {

		int flip = Utilities.randomInt(0, 2);

		switch (flip) {
		case 0:
			signalPlayer = MediaPlayer.create(this, R.raw.weak_signal_1);
			break;
		case 1:
		default:
			signalPlayer = MediaPlayer.create(this, R.raw.weak2);
			break;
		case 2:
			signalPlayer = MediaPlayer.create(this, R.raw.weak3);
			break;

		}

	}

	@Override
	public void o() {
	}

	@Override
	public void onCompletion(MediaPlayer player) {

		if (player != null) {
			player.stop();
			player.release();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());

		analytics = FirebaseAnalytics.getInstance(this);
		MobileAds.initialize(this,
				"YOUR_REWARDED_AD_UNIT_ID");
		helper = new AdManager(this);
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		rewardedVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();

		setContentView(R.layout.main);

		loadLanguage();
		loadBannerAd();
		loadPlayedCount();
		showTermsIfNeeded();
		Utilities.initialize(MainScreen.this);
		readScreenSize();
		initRater();
		readDisplayWidth();
		bindViews();

		loadAppVersion();
		fetchRemoteConfig();
		saveGamesPlayed();

	}

	/**
	 * Leaves the screen in the powered-off state. The signal's end timer is cancelled, and powerOn
	 * false stops resetMessageAfterDelay from relighting the message panel.
	 */
	@Override
	protected void onPause() {

		super.onPause();

		// Only a clip that is still playing is stopped and released. Exceptions from the player
		// are ignored so the rest of the shutdown still runs.
		try {
			if ((signalPlayer != null) && signalPlayer.isPlaying()) {
				Log.d("Ghosts------->", "player is running");
				signalPlayer.stop();
				Log.d("Ghosts------->", "player is stopped");
				signalPlayer.release();
				Log.d("Ghosts------->", "player is released");
			}

		} catch (Exception e) {

		}

		powerOn = false;
		powerButton.setBackgroundResource(R.drawable.poweroff);
		lampView.setBackgroundResource(R.drawable.lampoff);
		dotView.setVisibility(View.GONE);
		powerOn = false;

		// Removes a signal still waiting in the handler. Together with the timer cancel, this
		// stops the loop until power is switched on again.
		handler.removeCallbacks(signalRunnable);
		if (signalTimer != null) {
			signalTimer.cancel();
		}

		radarSweep.setAnimation(null);
		radarSweep.setVisibility(View.GONE);
		messageView.setBackgroundResource(R.drawable.messageoff);

	}

	@Override
	public void p() {
	}

	/**
	 * Shows a promotion only when the play count is a nonzero multiple of popupFrequency and a
	 * connection is available. For example, with frequency 3, counts 3 and 6 show it and 0 and 4
	 * do not. The catalog ids depend on whether the language is Greek.
	 */
	void showPromoPopup() {

		ArrayList<ItemData> catalog = new ArrayList<ItemData>();

		Log.d("Φαντάσματα", "Main => ShowNewVersionPopUp: Played: "+gamesPlayed);
		Log.d("Φαντάσματα", "Main => ShowNewVersionPopUp: newapp_frequency: "+popupFrequency);

		if (gamesPlayed % popupFrequency == 0 && gamesPlayed != 0) {

			if (Utilities.isConnected(this)) {

				Log.d("Φαντάσματα", "Main => ShowNewVersionPopUp: \u0395\u03bc\u03c6\u03ac\u03bd\u03b9\u03c3\u03b7 PopUp");

				int first=0;
				int second=0;

				if (language.equals("el")) {
					first=elFirstId;
					second=elSecondId;
				}else {
					first=enFirstId;
					second=enSecondId;
				}

				AppCatalog.fillList(first, second, catalog, language);

				// The list from AppCatalog.fillList must hold at least 10 entries, or 11 when the
				// first candidate is installed.
				pendingPackage = catalog.get(9).getPackageName();
				// index keeps track of which entry, 9 or 10, the dialog will describe.
				int index = 9;

				// Fall back to the next entry when the first one is already installed
				if (Utilities.isAppInstalled(MainScreen.this, pendingPackage)) {
					// If entry 10 is installed too, no dialog is shown.
					pendingPackage = catalog.get(10).getPackageName();
					index = 10;
					if (Utilities.isAppInstalled(MainScreen.this, pendingPackage)) {
						return;
					}
				}

				// Sets gameName for the NEW_GAME event logged if the user accepts.
				gameName=catalog.get(index).getGameName();

				showNewGameDialog(catalog.get(index).getName(), catalog.get(index).getDescription(), catalog.get(index).getIconId());
			}
		}


	}

	/**
	 * Shown when the fetched latest version is above the installed one. Update logs an analytics
	 * event and opens this app's own store page. If no store activity exists, the exception is
	 * ignored.
	 */
	void showUpdateDialog() {

		MaterialDialog.Builder alert = new MaterialDialog.Builder(MainScreen.this);
		alert.title(getString(R.string.newversion));
		alert.content(getString(R.string.newversion_content));
		alert.positiveText(R.string.update);
		alert.negativeText(getString(R.string.later));
		alert.theme(Theme.LIGHT);

		alert.onPositive(new MaterialDialog.SingleButtonCallback() {

			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {

				analytics.logEvent("\u0395\u039d\u0397\u039c\u0395\u03a1\u03a9\u03a3\u0397", null);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("market://details?id=com.evravan.ghostradar"));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}

			}
		});

		alert.show();

	}


	/**
	 * Yes shows the loaded rewarded ad. The boost is switched on only when onRewarded is called,
	 * not when the ad is merely shown.
	 */
	void showAmplifierDialog() {

		MaterialDialog.Builder alert = new MaterialDialog.Builder(MainScreen.this);

		alert.title(R.string.enable_amplifier_signal);
		alert.content(R.string.enable_amplifier_message);
		alert.positiveText(getString(R.string.yes));
		alert.negativeText(getString(R.string.later));
		alert.icon(ContextCompat.getDrawable(MainScreen.this,
				R.drawable.ic_launcher));
		alert.theme(Theme.LIGHT);

		alert.onPositive(new MaterialDialog.SingleButtonCallback() {

			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				rewardedVideoAd.show();
			}
		});

		alert.show();

	}

	/**
	 * Creates a new player on every press and keeps it in powerOnSound. It plays only if creation
	 * succeeded, and onCompletion releases it when the sound ends.
	 */
	public void playSwitchOnSound() {
		powerOnSound = MediaPlayer.create(this, R.raw.switchon);

		if (powerOnSound != null) {

			powerOnSound.setOnCompletionListener(this);
			powerOnSound.start();

		}
	}
}
