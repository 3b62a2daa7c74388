/*
 * Reads the insert dialog's text field. Non-empty text is stored in insertedText and MainActivity
 * is asked to apply it. Empty text only shows an "Empty" toast, and the dialog stays open.
 */
package calling.zombie.callprank;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SubmitInsertClickListener implements View.OnClickListener {
    final MainActivity activity;

    SubmitInsertClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText editText = activity.insertDialog.findViewById(R.id.edtInsert);
        String timeInput = editText.getText().toString();
        // Only the exact empty string is rejected, so input of a single space passes and is
        // stored.
        if (!timeInput.equals("")) {
            activity.insertedText = timeInput;
            activity.applyInsertedText();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Empty", Toast.LENGTH_LONG).show();
        }
    }
}
