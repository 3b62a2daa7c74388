/*
 * Reads minutes and seconds from the delay dialog and stores them as a custom start delay with
 * delayType 7. It then labels the choice and closes the dialog. If both fields are empty, it only
 * shows a toast and the dialog stays open.
 */
package calling.zombie.callprank;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class CustomDelayClickListener implements View.OnClickListener {
    final MainActivity activity;

    CustomDelayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText minField = activity.delayDialog.findViewById(R.id.edtMin);
        EditText secField = activity.delayDialog.findViewById(R.id.edtSec);
        String min = minField.getText().toString();
        String sec = secField.getText().toString();
        // One filled field is enough, and an empty one counts as 0. For example, min "3" with an
        // empty sec gives 3 minutes 0 seconds and the label "Start after 3 : 0 sec".
        if (!min.equals("") || !sec.equals("")) {
            if (min.equals("")) {
                min = "0";
            }
            if (sec.equals("")) {
                sec = "0";
            }
            // parseInt throws NumberFormatException on text that is not a number or does not fit
            // in an int.
            activity.delayMinutes = Integer.parseInt(min);
            activity.delaySeconds = Integer.parseInt(sec);
            activity.delayType = 7L;
            activity.startTimeText.setText("Start after " + min + " : " + sec + " sec");
            activity.delayDialog.dismiss();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Fill all field", Toast.LENGTH_SHORT).show();
        }
    }
}
