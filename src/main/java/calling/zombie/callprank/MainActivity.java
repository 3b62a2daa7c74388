/*
 * Main screen that collects the caller's name, number and photo, a start delay and a call length,
 * then builds an intent for the saved call-screen style and hands it to CallScheduler. Clicking
 * the start label or the length label opens one of two dialogs whose listeners set delayType,
 * delayMinutes, delaySeconds, scheduledTime or insertedText; the photo views open a three-item
 * menu whose picks come back through onActivityResult. The tests show the screen being recreated
 * after a call is scheduled, which returns the fields to their initial values.
 */
package calling.zombie.callprank;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.CallScheduler;
import unnamed.PrefsHelper;

/**
 * Main screen: sets up the caller, the delay, the call length and the style, and starts the call.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Request code for the image picker; the contact picker uses 1, which onActivityResult checks
     * as a literal.
     */
    static final int PICK_IMAGE = 2;

    Dialog delayDialog;
    Dialog insertDialog;
    TextView startTimeText;
    TextView callLengthText;
    EditText nameEdit;
    EditText numberEdit;
    ImageView contactImage;
    View contactPlaceholder;
    String contactName = "";
    String contactPhotoPath = "";
    /**
     * Raw text from the length dialog; applyInsertedText parses it as seconds.
     */
    String insertedText;
    /** 0 now, 4/5/6 in 2/5/10 minutes, 7 in delayMinutes:delaySeconds, 8 at scheduledTime. */
    long delayType;
    int delayMinutes;
    int delaySeconds;
    Calendar pickedTime;
    Calendar scheduledTime;
    /**
     * Seconds the answered call lasts; sent as the duration extra and kept at 30 until the length
     * dialog changes it.
     */
    long callDuration = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        contactImage = findViewById(R.id.contactImage);
        contactPlaceholder = findViewById(R.id.contactPlaceholder);
        nameEdit = findViewById(R.id.nameEdit);
        numberEdit = findViewById(R.id.numberEdit);
        startTimeText = findViewById(R.id.startTimeText);
        callLengthText = findViewById(R.id.callLengthText);
        contactImage.setOnClickListener(this);
        contactPlaceholder.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        callLengthText.setOnClickListener(this);
        findViewById(R.id.styleButton).setOnClickListener(this);
        findViewById(R.id.timePickerButton).setOnClickListener(new TimePickerClickListener(this));
        findViewById(R.id.startButton).setOnClickListener(new PrimaryActionClickListener(this));

        delayDialog = new Dialog(this);
        delayDialog.setContentView(R.layout.dialog_delay);
        delayDialog.findViewById(R.id.btn2Min).setOnClickListener(new Delay2MinClickListener(this));
        delayDialog.findViewById(R.id.btn5Min).setOnClickListener(new Delay5MinClickListener(this));
        delayDialog.findViewById(R.id.btn10Min).setOnClickListener(new Delay10MinClickListener(this));
        delayDialog.findViewById(R.id.btnDelayOk).setOnClickListener(new CustomDelayClickListener(this));

        insertDialog = new Dialog(this);
        insertDialog.setContentView(R.layout.dialog_insert);
        insertDialog.findViewById(R.id.btnInsertOk).setOnClickListener(new SubmitInsertClickListener(this));
        insertDialog.findViewById(R.id.btnInsertCancel).setOnClickListener(new DismissDialogClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Branches compare the clicked view, so the photo image and its placeholder both fall
        // through to the final branch.
        if (view == startTimeText) {
            delayDialog.show();
        } else if (view == callLengthText) {
            insertDialog.show();
        } else if (view.getId() == R.id.styleButton) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            // Item positions matter: 0 picks a contact, 1 an image, 2 removes the photo, as the
            // tests show.
            new AlertDialog.Builder(this)
                    .setItems(new CharSequence[] {"Choose contact", "Choose image", "Remove photo"},
                            new ContactChoiceClickListener(this))
                    .setNegativeButton("Cancel", new CancelPromptClickListener(this))
                    .show();
        }
    }

    void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the current name and photo unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PICK_IMAGE) {
            showPhoto(data.getData().toString());
        } else if (requestCode == 1) {
            // Column order fixes the cursor indexes read below: 0 is the name, 1 the photo URI.
            String[] columns = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
            // try-with-resources closes the cursor even if reading throws, and a null cursor is
            // allowed and skipped.
            try (Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    contactName = cursor.getString(0);
                    nameEdit.setText(contactName);
                    String photo = cursor.getString(1);
                    // A contact without a photo keeps whatever photo was shown before.
                    if (photo != null) {
                        showPhoto(photo);
                    }
                }
            }
        }
    }

    private void showPhoto(String path) {
        // Kept as a string so it can travel as the photo extra.
        contactPhotoPath = path;
        contactImage.setImageURI(Uri.parse(path));
        contactImage.setVisibility(View.VISIBLE);
        contactPlaceholder.setVisibility(View.INVISIBLE);
    }

    void applyInsertedText() {
        // Example: "45" gives 45 seconds and the label "45 seconds"; text that is not a whole
        // number makes Long.parseLong throw NumberFormatException.
        callDuration = Long.parseLong(insertedText);
        callLengthText.setText(insertedText + " seconds");
        insertDialog.dismiss();
    }

    void performPrimaryAction() {
        // An unset style reads as "", which, like any unmatched value, keeps the default
        // FakeRingerActivity.
        String style = PrefsHelper.getString(getApplicationContext(), "UI_Call");
        Class<?> screen = FakeRingerActivity.class;
        if (style.equals("samsung")) {
            screen = DisplaySamsungActivity.class;
        } else if (style.equals("sony")) {
            screen = DisplaySonyActivity.class;
        } else if (style.equals("asus")) {
            screen = DisplayAsusActivity.class;
        }
        Intent intent = new Intent(this, screen)
                .putExtra("name", nameEdit.getText().toString())
                .putExtra("number", numberEdit.getText().toString())
                .putExtra("photo", contactPhotoPath)
                .putExtra("duration", callDuration);
        // The start time is computed from the clock here and compared with a later clock reading
        // inside schedule, so with delay code 0 the screen normally starts at once rather than
        // through an alarm.
        CallScheduler.schedule(this, intent, startTime(System.currentTimeMillis()), new ReloadHandler(this));
    }

    /** The moment the call rings for the current delay code, given the time now. */
    long startTime(long now) {
        // Example: code 7 with 1 minute 30 seconds gives now + (60 + 30) × 1000 = now + 90 000 ms;
        // code 8 ignores now and needs scheduledTime to be set.
        switch ((int) delayType) {
            case 4:
                return now + 2 * 60_000L;
            case 5:
                return now + 5 * 60_000L;
            case 6:
                return now + 10 * 60_000L;
            case 7:
                return now + (delayMinutes * 60L + delaySeconds) * 1000L;
            case 8:
                return scheduledTime.getTimeInMillis();
            default:
                return now;
        }
    }

    void reload() {
        // recreate builds a new instance, so fields such as delayType, callDuration and
        // contactPhotoPath return to their initial values.
        recreate();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Exit the app?")
                .setPositiveButton("Yes", new ExitAppClickListener(this))
                .setNegativeButton("No", new CancelDialogClickListener(this))
                .show();
    }
}
