/*
 * Builds a string ArrayAdapter for a spinner, using the single_item layout both for the closed
 * spinner and for each drop-down row.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Makes the adapter of a spinner that lists the given names.
 */
public class CountryAdapter {
	public ArrayAdapter<String> createAdapter(String[] names, Context context) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.single_item, names);
		adapter.setDropDownViewResource(R.layout.single_item);
		return adapter;
	}
}
