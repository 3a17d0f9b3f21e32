/*
 * Wraps a Dialog built from the dialog_custom layout. The constructor sets the title, cancel
 * behaviour, dimming, message text and colour, and whether the spinner shows; show and hide then
 * only display and dismiss it.
 */
package af.gov.crida.crida.dialogs;

import af.gov.crida.crida.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner and a message in the given colour.
 */
public class CustomDialog {

    private Dialog dialog;

    public CustomDialog(Context context, String message, int color, boolean cancelable, String title,
                        boolean showTitle, boolean showProgress, boolean dimBehind) {
        dialog = new Dialog(context);
        if (showTitle) {
            dialog.setTitle(title);
        } else {
            // The no-title feature has to be requested before setContentView, since window
            // features cannot be requested once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.dialog_custom);
        dialog.setCancelable(cancelable);
        // Passing false for dimBehind removes the default dimming of the screen behind the dialog.
        if (!dimBehind && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        TextView messageView = dialog.findViewById(R.id.dialog_custom_message);
        messageView.setText(message);
        messageView.setTextColor(color);
        dialog.findViewById(R.id.dialog_custom_progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }

    /**
     * The dialog is dismissed rather than hidden.
     */
    public void hide() {
        dialog.dismiss();
    }
}
