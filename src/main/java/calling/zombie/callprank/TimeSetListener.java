/*
 * Applies the time chosen in the picker to the activity's pickedTime with seconds set to zero. It
 * shows the time in the start label and marks the schedule as a set clock time with delayType 8.
 */
package calling.zombie.callprank;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener owner;

    TimeSetListener(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Only the hour, minute and second change, so the date stays the day the picker opened. A
        // time earlier than now therefore lies in the past.
        owner.activity.pickedTime.set(Calendar.HOUR_OF_DAY, hour);
        owner.activity.pickedTime.set(Calendar.MINUTE, minute);
        owner.activity.pickedTime.set(Calendar.SECOND, 0);
        Date date = owner.activity.pickedTime.getTime();
        // hh gives a zero-padded 12-hour hour, and Locale.US fixes the AM/PM text, so 19:05 shows
        // as "07:05 PM".
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        owner.activity.startTimeText.setText(format.format(date));
        owner.activity.scheduledTime = owner.activity.pickedTime;
        owner.activity.delayType = 8L;
    }
}
