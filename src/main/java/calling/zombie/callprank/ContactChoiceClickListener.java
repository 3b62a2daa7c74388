/*
 * Handles the three-way choice in the contact dialog. Index 0 opens the system contact picker,
 * index 1 starts MainActivity's image picker, and any other index resets the contact display to
 * its default.
 */
package calling.zombie.callprank;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactChoiceClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ContactChoiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent pickContact = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            // Request code 1 is returned with the picked contact's result.
            activity.startActivityForResult(pickContact, 1);
            return;
        }
        if (which == 1) {
            activity.pickImage();
            return;
        }
        // Resetting shows the placeholder, hides the image and restores the default drawable, then
        // empties the stored name and photo path.
        activity.contactPlaceholder.setVisibility(View.VISIBLE);
        activity.contactImage.setVisibility(View.INVISIBLE);
        activity.contactImage.setImageResource(R.drawable.contact_img);
        activity.contactName = "";
        activity.contactPhotoPath = "";
    }
}
