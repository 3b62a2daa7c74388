/*
 * Picks the fixed 2-minute start delay. It sets delayType to 4, updates the start label and closes
 * the delay dialog. Other listeners use 5, 6, 7 and 8.
 */
package calling.zombie.callprank;

import android.view.View;

class Delay2MinClickListener implements View.OnClickListener {
    final MainActivity activity;

    Delay2MinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.delayType = 4L;
        activity.startTimeText.setText("Start after 2 minutes");
        activity.delayDialog.dismiss();
    }
}
