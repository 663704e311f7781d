/*
 * Lists date patterns; each row shows its 1-based number, the current time formatted with that
 * pattern, and the pattern itself in parentheses.
 */
package digitalclock.analogclock.digiclock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Oaki_CustomList extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] patterns;

	public Oaki_CustomList(Activity context, String[] patterns) {
		super(context, R.layout.oaki_list_single, patterns);
		this.context = context;
		this.patterns = patterns;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call, and the passed-in view is not reused.
		View rowView = inflater.inflate(R.layout.oaki_list_single, null, true);
		TextView txtDate = rowView.findViewById(R.id.txt);
		TextView txtPattern = rowView.findViewById(R.id.txt1);
		// Numbering starts at 1, so position 0 begins with "1." followed by the formatted time.
		txtDate.setText(position + 1 + ".  " + formatNow(patterns[position]));
		txtPattern.setText("  (" + patterns[position] + ")");

		return rowView;
	}

	private String formatNow(String format) {
		return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
	}

}
