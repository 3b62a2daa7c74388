/*
 * Ends the whole process through System.exit(0) when the dialog button is pressed, instead of
 * finishing a single activity.
 */
package calling.zombie.callprank;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
