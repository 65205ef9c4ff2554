/*
 * Binds each contact to Android's two-line list row, with the name on the first line and the
 * number on the second.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists contacts by name and number, for the contacts and block screens.
 */
class ContactListAdapter extends ArrayAdapter<ContactItem> {
	ContactListAdapter(Context context, List<ContactItem> contacts) {
		super(context, android.R.layout.simple_list_item_2, contacts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list offers no recycled view; a reused row already has
		// both text views, so only their texts are set again.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		ContactItem contact = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(contact.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(contact.getNumber());
		return convertView;
	}
}
