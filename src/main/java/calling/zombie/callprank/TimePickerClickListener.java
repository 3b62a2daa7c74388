/*
 * Opens a non-cancelable time picker preset to the current hour and minute. It first resets
 * pickedTime to now and makes scheduledTime point to that same Calendar object.
 */
package calling.zombie.callprank;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    final MainActivity activity;

    TimePickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickedTime = Calendar.getInstance();
        // Both fields now share one Calendar, so changes made to pickedTime later also appear
        // through scheduledTime.
        activity.scheduledTime = activity.pickedTime;
        int hour = activity.pickedTime.get(Calendar.HOUR_OF_DAY);
        int minute = activity.pickedTime.get(Calendar.MINUTE);

        // false selects 12-hour display, and TimeSetListener receives the chosen hour and minute.
        TimePickerDialog picker = new TimePickerDialog(activity, new TimeSetListener(this), hour, minute, false);
        picker.setCancelable(false);
        picker.show();
    }
}
