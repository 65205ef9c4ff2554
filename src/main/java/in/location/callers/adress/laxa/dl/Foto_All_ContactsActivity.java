/*
 * Reads the phone's contacts once, when the screen is created, and lists them. Tapping a row
 * starts the contact call screen with that row's name and number as extras.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * Lists every contact on the phone; a tap opens the contact's call screen.
 */
public class Foto_All_ContactsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_contact_list);
		final List<ContactItem> contacts = Foto_HomeActivity.readContacts(this);
		ListView listView = (ListView) findViewById(R.id.contact_listview);
		listView.setAdapter(new ContactListAdapter(this, contacts));
		// The listener indexes the same final list the adapter shows, so a row's position names
		// its contact. A contact added later shows only after the screen is created again.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Foto_All_ContactsActivity.this, Foto_Contact_CallActivity.class);
				intent.putExtra(Foto_Contact_CallActivity.NAME_EXTRA, contacts.get(position).getName());
				intent.putExtra(Foto_Contact_CallActivity.NUMBER_EXTRA, contacts.get(position).getNumber());
				startActivity(intent);
			}
		});
	}
}
