package app.dialog;

import android.os.Looper;

import androidx.appcompat.app.AlertController;

import c.b.k.j;

/**
 * Builds and shows a dialog from builder on this thread and stores it in helper.dialog.
 */
public class DialogThread extends Thread {
    public final j.a builder;
    public final DialogHelper helper;

    public DialogThread(DialogHelper helper, j.a builder) {
        super();
        this.helper = helper;
        this.builder = builder;
    }

    @Override
    public void run() {
        // A Looper must be prepared on this thread before the dialog is built. loop() then blocks
        // the thread until the looper quits.
        Looper.prepare();
        this.helper.dialog = this.builder.a();
        this.helper.dialog.show();
        AlertController alertController = this.helper.dialog.e;
        if (alertController != null) {
            // 8 is View.GONE.
            alertController.s.setVisibility(8);
            Looper.loop();
            return;
        }
        throw null;
    }
}
