/*
 * Cancels the dialog whose button was pressed, whichever button it is, and changes nothing in
 * MainActivity.
 */
package calling.zombie.callprank;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
