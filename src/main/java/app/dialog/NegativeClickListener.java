/*
 * Click listener that reports its stored which value to the owner's onNegative callback, then
 * dismisses the owner's current dialog, so the callback always runs first.
 */
package app.dialog;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final DialogHelper owner;
    public final int which;

    public NegativeClickListener(DialogHelper owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.callback.onNegative(this.which);
        this.owner.dialog.dismiss();
    }
}
