/*
 * Closes MainActivity's insert dialog when the view is clicked, without reading anything typed
 * into it.
 */
package calling.zombie.callprank;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.insertDialog.dismiss();
    }
}
