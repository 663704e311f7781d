package digitalclock.analogclock.digiclock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Each row shows the current date formatted with one pattern, followed by the pattern itself.
 */
public class Oaki_CustomList extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] web;

	public Oaki_CustomList(Activity context, String[] web) {
		super(context, R.layout.oaki_list_single, web);
		this.context = context;
		this.web = web;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.oaki_list_single, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		TextView txtTitle1 = (TextView) rowView.findViewById(R.id.txt1);
		// position + 1 is evaluated as integer addition before the string concatenation, so row 0
		// reads "1.  ".
		txtTitle.setText(position + 1 + ".  " + Get(web[position]));
		txtTitle1.setText("  (" + web[position] + ")");

		return rowView;
	}

	private String Get(String Format) {
		return new SimpleDateFormat(Format).format(Calendar.getInstance().getTime());
	}

}
