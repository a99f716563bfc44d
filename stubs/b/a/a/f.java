// Stand-in for the dialog library: its dialogs are handed on to android.app.AlertDialog.
package b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

public class f {
    final AlertDialog dialog;

    f(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Called when a button of the dialog is pressed. */
    public interface m {
        void a(f dialog, b_2 which);
    }

    public static class d_2 {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Drawable icon;
        private p theme = p.LIGHT;
        private m positiveCallback;

        public d_2(Context context) {
            this.context = context;
        }

        /** Title. */
        public d_2 c(int title) {
            return d(context.getText(title));
        }

        /** Title. */
        public d_2 d(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Content. */
        public d_2 a(int content) {
            return a(context.getText(content));
        }

        /** Content. */
        public d_2 a(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Positive button text. */
        public d_2 c(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** Positive button text. */
        public d_2 b(int text) {
            return c(context.getText(text));
        }

        /** Negative button text. */
        public d_2 b(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** Icon. */
        public d_2 a(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /** Theme. */
        public d_2 a(p theme) {
            this.theme = theme;
            return this;
        }

        /** The positive button's callback. */
        public d_2 a(m callback) {
            this.positiveCallback = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public f c() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme.theme);
            builder.setTitle(title).setMessage(content).setIcon(icon);
            f[] shown = new f[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveCallback != null) {
                        positiveCallback.a(shown[0], b_2.POSITIVE);
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            shown[0] = new f(builder.create());
            shown[0].dialog.show();
            return shown[0];
        }
    }
}
