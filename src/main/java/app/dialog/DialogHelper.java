/*
 * Builds and shows an AlertDialog from the given labels, and attaches click listeners that report
 * the caller's which value back to the context through DialogCallback. The dialog is kept in the
 * dialog field so those listeners can dismiss it. When no negative label is given, DialogThread
 * builds and shows the dialog instead.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    public Context context;
    public AlertDialog dialog = null;
    public DialogCallback callback;

    public DialogHelper(Context context) {
        this.context = context;
        // The context must implement DialogCallback; any other context makes this cast throw
        // ClassCastException as soon as the helper is constructed.
        this.callback = (DialogCallback) context;
    }

    /**
     * A null or empty title, message or positive label leaves that part off the dialog. Which is
     * not interpreted here; it is only handed to each listener so the callback can tell dialogs
     * apart.
     */
    public void show(String title, String message, String positiveLabel, String negativeLabel, int which, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        if (!TextUtils.isEmpty(title)) {
             builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
             builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(positiveLabel)) {
             // The listener holds this helper rather than the dialog, because the dialog field is
             // assigned only after create.
             DialogInterface.OnClickListener positive = new PositiveClickListener(this, which);
            builder.setPositiveButton(positiveLabel, positive);
        }
        // The neutral button label is always empty, so this button is never set
        if (!TextUtils.isEmpty("")) {
            DialogInterface.OnClickListener neutral = new NeutralClickListener(this, which);
            builder.setNeutralButton("", neutral);
        }
        builder.setCancelable(cancelable);
        if (!TextUtils.isEmpty(negativeLabel)) {
            DialogInterface.OnClickListener negative = new NegativeClickListener(this, which);
            builder.setNegativeButton(negativeLabel, negative);
        } else {
            // Without a negative button the dialog is shown from its own looper thread instead
            try {
                // Returning skips create and show below, so the dialog is not built twice. If
                // start throws, control falls through and the dialog is shown here after all.
                new DialogThread(this, builder).start();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when a negative button was added or the thread could not be started. Assigning
        // the field before show lets listeners dismiss it.
        this.dialog = builder.create();

        this.dialog.show();
    }

    /**
     * Each method receives the which value that was passed to show.
     */
    public interface DialogCallback {
        void onNegative(int which);

        void onNeutral(int which);

        void onPositive(int which);
    }
}
