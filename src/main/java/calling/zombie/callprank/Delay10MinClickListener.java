/*
 * Picks the fixed 10-minute start delay. It sets delayType to 6, updates the start label and
 * closes the delay dialog. Other listeners use 4, 5, 7 and 8.
 */
package calling.zombie.callprank;

import android.view.View;

class Delay10MinClickListener implements View.OnClickListener {
    final MainActivity activity;

    Delay10MinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.delayType = 6L;
        activity.startTimeText.setText("Start after 10 minutes");
        activity.delayDialog.dismiss();
    }
}
