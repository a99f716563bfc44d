/*
 * Decides when to ask for a rating and runs the rating dialogs, keeping its state in the
 * "apprater" preferences. appLaunched counts launches and records the first launch time, and shows
 * the rate dialog once the thresholds and RatingConditions all pass. A five-star answer leads to
 * the thanks dialog, which opens the store page; one to four stars lead to the feedback dialog for
 * email. Both follow-up dialogs set "dontshowagain", after which appLaunched only counts launches.
 * Each dialog is sized from MainScreen's screen dimensions.
 */
package com.evravan.ghostradar;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

import app.common.util.RatingConditions;

public class AppRater {
    private static boolean landscape = false;

    /**
     * Written synchronously with commit; once the flag is set, appLaunched no longer prompts.
     */
    public static void disableRatePrompt(Context context) {
        Editor editor = context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit();
        editor.putBoolean("dontshowagain", true);
        editor.commit();
    }

    public static void showThanksDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_thanks);
        dialog.setTitle(context.getResources().getString(R.string.rateus));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.buttonOK).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The prompt is switched off as soon as OK is pressed, whether or not a store app
                // opens.
                disableRatePrompt(context);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.evravan.ghostradar"));
                // Without a store app to open the link, the dialog just closes.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                dialog.dismiss();
            }


        });
        dialog.show();
        // The size is set after show(). Landscape uses 70% of the width and 95% of the height,
        // otherwise 95% and 70%; for example, a 1080×1920 screen gives a 1026×1344 dialog.
        Window window = dialog.getWindow();
        if (landscape) {
            window.setLayout((int) (MainScreen.screenWidth * 0.7), (int) (MainScreen.screenHeight * 0.95));
        } else {
            window.setLayout((int) (MainScreen.screenWidth * 0.95), (int) (MainScreen.screenHeight * 0.7));
        }
    }

    public void appLaunched(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        // The incremented count is saved even on the early return below, so counting goes on after
        // prompts are disabled.
        long launchCount = sharedPreferences.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        if (sharedPreferences.getBoolean("dontshowagain", false)) {
            editor.commit();
            return;
        }
        // A stored 0 means no first launch was recorded, so the current time starts the waiting
        // period.
        long firstLaunch = sharedPreferences.getLong("date_firstlaunch", 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }
        // at least three launches and two days since the first one
        if (launchCount >= 3 && RatingConditions.areMet(context) && System.currentTimeMillis() >= firstLaunch + 172800000) {
            showRateDialog(context);
        }
        editor.commit();
    }

    public void showRateDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);
        final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // User ratings are rounded up to whole stars, so 3.5 becomes 4. The fromUser
                    // check keeps the value set here from being handled as a new user change.
                    ratingBar.setRating((float) Math.ceil(rating));
                }
            }
        });
        dialog.findViewById(R.id.buttonOK).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The cast drops any fraction. 0 stars leaves the dialog open, so OK does nothing;
                // 5 stars go to the thanks dialog, and 1 to 4 stars to the feedback dialog.
                switch ((int) ratingBar.getRating()) {
                    case 0:
                        break;
                    case 5:
                        dialog.dismiss();
                        showThanksDialog(context);
                        return;
                    default:
                        dialog.dismiss();
                        showFeedbackDialog(context);
                        return;
                }
            }
        });
        // Cancel only closes the dialog; prompting stays enabled, so the dialog can return on a
        // later launch.
        dialog.findViewById(R.id.buttonCANCEL).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        if (landscape) {
            window.setLayout((int) (MainScreen.screenWidth * 0.7), (int) (MainScreen.screenHeight * 0.95));
        } else {
            window.setLayout((int) (MainScreen.screenWidth * 0.95), (int) (MainScreen.screenHeight * 0.7));
        }
    }

    public void showFeedbackDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback);
        dialog.setTitle(context.getResources().getString(R.string.rateus));
        dialog.setCancelable(true);
        // The prompt is disabled as soon as this dialog opens, even if the user then cancels.
        disableRatePrompt(context);
        dialog.findViewById(R.id.buttonOK).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // Builds a mailto URI with an encoded address, an encoded subject and an empty
                // body, and lets the user choose an email app from a chooser.
                String to = Uri.encode("feedback@appmaker.example");
                String subject = Uri.encode("Προτάσεις για το Ραντάρ Φαντασμάτων");
                String body = Uri.encode("");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + to + "?subject=" + subject + "&body=" + body));
                context.startActivity(Intent.createChooser(intent, "Αποστολή email με..."));
            }
        });
        dialog.findViewById(R.id.buttonCANCEL).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        if (landscape) {
            window.setLayout((int) (MainScreen.screenWidth * 0.7), (int) (MainScreen.screenHeight * 0.95));
        } else {
            window.setLayout((int) (MainScreen.screenWidth * 0.95), (int) (MainScreen.screenHeight * 0.7));
        }
    }
}
