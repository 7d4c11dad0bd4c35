package app.dialog;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows a dialog from builder on this thread and stores it in helper.dialog.
 */
public class DialogThread extends Thread {
    public final AlertDialog.Builder builder;
    public final DialogHelper helper;

    public DialogThread(DialogHelper helper, AlertDialog.Builder builder) {
        super();
        this.helper = helper;
        this.builder = builder;
    }

    @Override
    public void run() {
        // A Looper must be prepared on this thread before the dialog is built. loop() then blocks
        // the thread until the dialog is dismissed, which quits the looper.
        Looper.prepare();
        this.helper.dialog = this.builder.create();
        this.helper.dialog.setOnDismissListener(dialog -> Looper.myLooper().quit());
        this.helper.dialog.show();
        Button negativeButton = this.helper.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setVisibility(View.GONE);
            Looper.loop();
            return;
        }
        throw null;
    }
}
