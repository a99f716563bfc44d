// Stand-in for the dialog library's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * The library's enum also has NEUTRAL and NEGATIVE.
     */
    POSITIVE
}
