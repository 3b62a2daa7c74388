/*
 * Picks the fixed 5-minute start delay. It sets delayType to 5, updates the start label and closes
 * the delay dialog. Other listeners use 4, 6, 7 and 8.
 */
package calling.zombie.callprank;

import android.view.View;

class Delay5MinClickListener implements View.OnClickListener {
    final MainActivity activity;

    Delay5MinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.delayType = 5L;
        activity.startTimeText.setText("Start after 5 minutes");
        activity.delayDialog.dismiss();
    }
}
