/*
 * Reuses the date screen's list, tap handling and finish, and overrides only its two hooks: the
 * rows are the plain font names, and the tapped position goes to setfont.
 */
package digitalclock.analogclock.digiclock;

import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

/**
 * Lists the fonts of Oaki_LovelySame.Font; picking row i stores index i and goes back.
 */
public class Oaki_fontselection extends Oaki_dateselection {
	@Override
	ListAdapter adapter() {
		return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Oaki_LovelySame.Font);
	}

	@Override
	void store(int position) {
		Oaki_LovelySame.setfont(this, position);
	}
}
