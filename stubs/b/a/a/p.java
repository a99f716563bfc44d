// Stand-in for the dialog library's theme.
package b.a.a;

import android.app.AlertDialog;

public enum p {
    LIGHT(AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

    final int theme;

    p(int theme) {
        this.theme = theme;
    }
}
