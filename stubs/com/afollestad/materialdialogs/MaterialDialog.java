// Stand-in for the dialog library: its dialogs are handed on to android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The library's MaterialDialog is itself a Dialog; this one only wraps an AlertDialog and offers
 * none of Dialog's methods.
 */
public class MaterialDialog {
    final AlertDialog dialog;

    MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Called when a button of the dialog is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Drawable icon;
        private Theme theme = Theme.LIGHT;
        private SingleButtonCallback positiveCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            return title(context.getText(title));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int content) {
            return content(context.getText(content));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int text) {
            return positiveText(context.getText(text));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme.theme);
            builder.setTitle(title).setMessage(content).setIcon(icon);
            MaterialDialog[] shown = new MaterialDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveCallback != null) {
                        positiveCallback.onClick(shown[0], DialogAction.POSITIVE);
                    }
                });
            }
            if (negativeText != null) {
                // A null listener only closes the dialog. This Builder has no onNegative, unlike
                // the library's, whose negative button can call back.
                builder.setNegativeButton(negativeText, null);
            }
            shown[0] = new MaterialDialog(builder.create());
            shown[0].dialog.show();
            return shown[0];
        }
    }
}
