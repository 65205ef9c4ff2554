/*
 * Shows the block list table in a list and lets the user add a number through a dialog. Its save
 * and cancel buttons get listeners that are handed this activity and the dialog, and the activity
 * keeps the dialog's two inputs in its nameInput and numberInput fields.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Block list screen: lists the blocked contacts, and its add button opens a dialog that saves one
 * more.
 */
public class Foto_Contact_BlockActivity extends Activity {
	OperatorLookup blockDb;
	EditText nameInput, numberInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_contact_block);
		// The list adapter gets the blocked rows as they stand when the screen is created.
		blockDb = new OperatorLookup(this);
		((ListView) findViewById(R.id.block_listview)).setAdapter(new ContactListAdapter(this, blockDb.getBlockedContacts()));
		findViewById(R.id.block_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialog = new Dialog(Foto_Contact_BlockActivity.this);
				dialog.setContentView(R.layout.foto_block_dialog);
				dialog.setTitle("Block a number");
				// Both fields are set again each time the dialog opens, so they always point at
				// the latest dialog's inputs.
				nameInput = (EditText) dialog.findViewById(R.id.block_name);
				numberInput = (EditText) dialog.findViewById(R.id.block_number);
				dialog.findViewById(R.id.block_save).setOnClickListener(new ContactBlockSaveListener(Foto_Contact_BlockActivity.this, dialog));
				dialog.findViewById(R.id.block_cancel).setOnClickListener(new ContactBlockCancelListener(Foto_Contact_BlockActivity.this, dialog));
				dialog.show();
			}
		});
	}
}
