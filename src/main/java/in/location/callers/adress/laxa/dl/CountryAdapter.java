package in.location.callers.adress.laxa.dl;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Makes the adapter of a spinner that lists the given names.
 */
public class CountryAdapter {
	public ArrayAdapter<String> createAdapter(String[] names, Context context) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}
}
