// Stand-in for the dialog library's theme.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;

public enum Theme {
    LIGHT(AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

    final int theme;

    Theme(int theme) {
        this.theme = theme;
    }
}
