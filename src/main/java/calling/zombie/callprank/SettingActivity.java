/*
 * Screen listing five brand styles in a ListView that is itself the content view;
 * BrandSelectItemClickListener turns the tapped position into a saved style.
 */
package calling.zombie.callprank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the call-screen styles; picking one saves it and closes the list.
 */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView brands = new ListView(this);
        // Order matches the positions BrandSelectItemClickListener maps.
        brands.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[] {"Samsung", "Mobiistar", "Sony", "Asus", "Oppo"}));
        // The tests show positions 0, 2 and 3 opening the Samsung, Sony and Asus screens, and 1
        // and 4 the default one.
        brands.setOnItemClickListener(new BrandSelectItemClickListener(this));
        setContentView(brands);
    }
}
