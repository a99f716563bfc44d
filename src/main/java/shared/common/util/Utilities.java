/*
 * Static helpers for randomness, version and package lookups, toasts and connectivity. The one
 * piece of shared state is the Random that initialize creates; before initialize runs, randomInt
 * throws NullPointerException.
 */
package shared.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Random;

/**
 * Helpers shared by the screens. initialize must run before randomInt.
 */
public class Utilities {
    private static Random random;

    public static void initialize(Context context) {
        random = new Random();
    }

    /** A uniform whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // nextInt(n) yields 0 to n-1, so randomInt(2, 5) draws nextInt(4) and returns 2 to 5. If
        // min is greater than max, the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }

    /** The installed app's version code, or 0 when the package manager does not know it. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the null check turns that
        // into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package data; only whether the lookup throws matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
