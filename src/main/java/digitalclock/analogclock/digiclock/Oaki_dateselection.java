/*
 * Builds an untitled, full-screen ListView in code, fills it from adapter() and, when a row is
 * tapped, passes that row's position to store() and finishes. adapter() and store() are
 * package-private hooks, so Oaki_fontselection can reuse the whole screen with another list and
 * another preference.
 */
package digitalclock.analogclock.digiclock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Lists the renderers' date patterns, each with today's date; picking row i stores index i and
 * goes back.
 */
public class Oaki_dateselection extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		ListView list = new ListView(this);
		list.setAdapter(adapter());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				store(position);
				finish();
			}
		});
		setContentView(list);
	}

	ListAdapter adapter() {
		return new Oaki_CustomList(this, Oaki_Canva_DT.Date_Formate);
	}

	/**
	 * The raw position is stored, so it only keeps its meaning while the rows stay in the order
	 * the adapter gives them.
	 */
	void store(int position) {
		Oaki_LovelySame.setdate_formate(this, position);
	}
}
