/*
 * Returns true only when the "agreed" flag is set and a network is up; a missing flag reads as
 * false, and && skips the connection check until the terms are agreed.
 */
package app.common.util;

import android.content.Context;

import shared.common.util.Utilities;

/**
 * What the rate-us prompt needs beside launches and days: the terms of use agreed (the "agreed"
 * flag in the "apprater" preferences) and a connection, since the prompt leads to the store or to
 * e-mail.
 */
public class RatingConditions {
    public static boolean areMet(Context context) {
        return context.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("agreed", false)
                && Utilities.isConnected(context);
    }
}
