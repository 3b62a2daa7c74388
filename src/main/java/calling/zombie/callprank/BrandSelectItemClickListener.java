/*
 * Saves the chosen call-screen style when a row in the settings list is tapped, then closes the
 * settings screen. Row positions 0 to 4 each write a different brand string under the same
 * preference key "UI_Call", so the last choice replaces any earlier one.
 */
package calling.zombie.callprank;

import android.view.View;
import android.widget.AdapterView;

import unnamed.PrefsHelper;

class BrandSelectItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    BrandSelectItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside 0 to 4 matches no case, so nothing is saved and the screen stays
        // open.
        switch (position) {
            case 0:
                // The value is written before finish() is called, so it is stored even though the
                // screen closes straight after.
                PrefsHelper.putString(activity.getApplicationContext(), "UI_Call", "samsung");
                activity.finish();
                break;
            case 1:
                PrefsHelper.putString(activity.getApplicationContext(), "UI_Call", "mobiistar");
                activity.finish();
                break;
            case 2:
                PrefsHelper.putString(activity.getApplicationContext(), "UI_Call", "sony");
                activity.finish();
                break;
            case 3:
                PrefsHelper.putString(activity.getApplicationContext(), "UI_Call", "asus");
                activity.finish();
                break;
            case 4:
                PrefsHelper.putString(activity.getApplicationContext(), "UI_Call", "oppo");
                activity.finish();
                break;
        }
    }
}
