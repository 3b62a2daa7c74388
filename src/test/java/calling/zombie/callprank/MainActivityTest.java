/*
 * Robolectric tests of the main screen: photo picking through a fake contacts provider, the delay
 * and length dialogs, the time picker, the style-to-screen mapping, start-time arithmetic, alarms
 * for later starts and the exit prompt. Each test gets a freshly built MainActivity in the field,
 * and most steps click real views and then idle the main looper so posted dialog work runs.
 */
package calling.zombie.callprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.security.Permission;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per method, so every test starts from a fresh screen with
     * default fields.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The contacts app: one contact with a photo. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Ignores the URI and answers with one row in the requested column order, so index 0
            // holds the name and 1 the photo, just as MainActivity reads them.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {"Zed", "content://photos/7"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private IntentForResult choosePhotoOption(int item) {
        // The placeholder falls to MainActivity's last onClick branch, which shows the options
        // menu.
        activity.contactPlaceholder.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Null when the chosen option starts no activity for a result, as Remove does.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void assertPhotoShown(boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.INVISIBLE, activity.contactImage.getVisibility());
        assertEquals(shown ? View.INVISIBLE : View.VISIBLE, activity.contactPlaceholder.getVisibility());
    }

    @Test
    public void photoComesFromContactOrImageAndCanBeRemoved() {
        // Registered under the contacts authority so the picked contact URI below is answered by
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (String photo : new String[] {"content://photos/7", "content://images/9"}) {
            // Empty streams let setImageURI open both photo URIs without failing the test.
            shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse(photo),
                    new ByteArrayInputStream(new byte[0]));
        }
        IntentForResult pick = choosePhotoOption(0);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The contact picker's request code is 1, the value onActivityResult checks.
        assertEquals(1, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("Zed", activity.contactName);
        assertEquals("Zed", activity.nameEdit.getText().toString());
        assertEquals("content://photos/7", activity.contactPhotoPath);
        assertPhotoShown(true);

        // Remove starts nothing, clears the path to "" and brings back the placeholder.
        assertNull(choosePhotoOption(2));
        assertEquals("", activity.contactPhotoPath);
        assertPhotoShown(false);

        IntentForResult image = choosePhotoOption(1);
        assertEquals("image/*", image.intent.getType());
        shadowOf(activity).receiveResult(image.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://images/9")));
        assertEquals("content://images/9", activity.contactPhotoPath);
        assertPhotoShown(true);

        activity.contactImage.performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's work is posted, so the looper idles before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(options.isShowing());
    }

    @Test
    public void delayButtonsSetCodeAndLabel() {
        int[] buttons = {R.id.btn2Min, R.id.btn5Min, R.id.btn10Min};
        String[] labels = {"Start after 2 minutes", "Start after 5 minutes", "Start after 10 minutes"};
        for (int i = 0; i < 3; i++) {
            activity.startTimeText.performClick();
            assertTrue(activity.delayDialog.isShowing());
            // The buttons map in order to codes 4, 5 and 6.
            activity.delayDialog.findViewById(buttons[i]).performClick();
            assertEquals(4 + i, activity.delayType);
            assertEquals(labels[i], activity.startTimeText.getText().toString());
            assertFalse(activity.delayDialog.isShowing());
        }
    }

    @Test
    public void customDelayNeedsMinutesOrSeconds() {
        activity.startTimeText.performClick();
        View ok = activity.delayDialog.findViewById(R.id.btnDelayOk);
        // With both fields empty there is only a toast, and delayType stays 0.
        ok.performClick();
        assertEquals("Fill all field", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.delayType);

        ((EditText) activity.delayDialog.findViewById(R.id.edtSec)).setText("30");
        // Seconds alone are enough; the empty minutes field becomes 0.
        ok.performClick();
        assertEquals(7, activity.delayType);
        assertEquals(0, activity.delayMinutes);
        assertEquals(30, activity.delaySeconds);
        assertEquals("Start after 0 : 30 sec", activity.startTimeText.getText().toString());
        assertFalse(activity.delayDialog.isShowing());
    }

    @Test
    public void timePickerSchedulesTheCall() {
        activity.findViewById(R.id.timePickerButton).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:05 on the 24-hour clock shows as 07:05 PM.
        picker.updateTime(19, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("07:05 PM", activity.startTimeText.getText().toString());
        assertEquals(8, activity.delayType);
        assertEquals(19, activity.scheduledTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, activity.scheduledTime.get(Calendar.MINUTE));
    }

    @Test
    public void callLengthComesFromInsertDialog() {
        activity.callLengthText.performClick();
        // Empty text only shows a toast; Cancel then closes the dialog.
        activity.insertDialog.findViewById(R.id.btnInsertOk).performClick();
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());
        activity.insertDialog.findViewById(R.id.btnInsertCancel).performClick();
        assertFalse(activity.insertDialog.isShowing());

        activity.callLengthText.performClick();
        ((EditText) activity.insertDialog.findViewById(R.id.edtInsert)).setText("45");
        activity.insertDialog.findViewById(R.id.btnInsertOk).performClick();
        assertEquals("45 seconds", activity.callLengthText.getText().toString());
        assertEquals(45, activity.callDuration);
        assertFalse(activity.insertDialog.isShowing());
    }

    @Test
    public void chosenStyleRingsNowWithTheCallerAndReloads() {
        // Indexed by list position: Mobiistar and Oppo fall back to the default screen.
        Class<?>[] screens = {DisplaySamsungActivity.class, FakeRingerActivity.class,
                DisplaySonyActivity.class, DisplayAsusActivity.class, FakeRingerActivity.class};
        for (int position = 0; position < 5; position++) {
            // A new settings screen each round; tapping a row saves the style and closes the list.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The ListView is the only child of the content frame, since SettingActivity sets it
            // as its content view.
            ListView styles = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
            styles.performItemClick(null, position, position);
            assertTrue(settings.isFinishing());

            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            main.nameEdit.setText("Zed");
            main.numberEdit.setText("555");
            // The default delay is 0, so the screen starts now instead of through an alarm.
            main.findViewById(R.id.startButton).performClick();
            Intent call = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[position].getName(), call.getComponent().getClassName());
            assertEquals("Zed", call.getStringExtra("name"));
            assertEquals("555", call.getStringExtra("number"));
            // 30 is the default length, as no length was entered.
            assertEquals(30, call.getLongExtra("duration", 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isDestroyed());
            // After idling, the old instance is destroyed and the controller holds the recreated
            // one.
            assertNotSame(main, screen.get());
        }
    }

    @Test
    public void delayCodeGivesStartTime() {
        long now = 1_000_000L;
        activity.delayMinutes = 1;
        activity.delaySeconds = 30;
        // Indexed by code, with 1 to 3 as unused slots; code 7 with 1 min 30 s gives 90 000 ms.
        long[] delays = {0, 0, 0, 0, 120_000, 300_000, 600_000, 90_000};
        for (int code : new int[] {0, 4, 5, 6, 7}) {
            activity.delayType = code;
            assertEquals(now + delays[code], activity.startTime(now));
        }
        activity.delayType = 8;
        activity.scheduledTime = Calendar.getInstance();
        // Code 8 returns the picked moment whatever now is.
        assertEquals(activity.scheduledTime.getTimeInMillis(), activity.startTime(now));
    }

    @Test
    public void laterStartSetsAnAlarm() {
        // Code 5 is a 5-minute delay, 300 000 ms.
        activity.delayType = 5;
        long before = System.currentTimeMillis();
        activity.performPrimaryAction();
        long after = System.currentTimeMillis();
        // A future start goes only through the alarm, with no activity started now.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The clock is read inside performPrimaryAction, so the trigger lies between the two
        // surrounding readings plus 300 000 ms.
        assertTrue(alarm.getTriggerAtMs() >= before + 300_000 && alarm.getTriggerAtMs() <= after + 300_000);
        assertTrue(shadowOf(alarm.operation).isActivity());
        // No style is saved in this test, so the default screen is the target.
        assertEquals(FakeRingerActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExiting() {
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());

        activity.onBackPressed();
        // Turns System.exit into an exception so the Yes button can be tested without stopping the
        // test JVM; every other permission check passes, including the one for removing this
        // manager afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("Yes did not end the app");
        } catch (SecurityException e) {
            // Status 0 shows that Yes ends the app normally.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without this manager.
            System.setSecurityManager(null);
        }
    }
}
