/*
 * Checks the launcher entry point by resolving the manifest's launcher activity and starting it.
 */
package calling.zombie.callprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher activity opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving the launcher activity rather than naming MainActivity tests whatever activity
        // the manifest actually declares.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> main = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(main, launch).setup().get();

        TextView startTime = activity.findViewById(R.id.startTimeText);
        assertTrue(startTime.isShown());
        // The label shown before any delay is chosen, while delayType is still 0.
        assertEquals("Start now", startTime.getText().toString());
    }
}
