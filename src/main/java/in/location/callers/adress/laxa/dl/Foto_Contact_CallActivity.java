/*
 * Shows the name and number passed under NAME_EXTRA and NUMBER_EXTRA, which the all contacts
 * screen fills from the tapped row, and gives the call button to ContactCallListener. In the
 * contacts test that button then starts a tel: intent with the shown number.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Call screen for the contact named in the intent.
 */
public class Foto_Contact_CallActivity extends Activity {
	static final String NAME_EXTRA = "name";
	static final String NUMBER_EXTRA = "number";
	TextView contactNumberView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_call);
		((TextView) findViewById(R.id.call_name)).setText(getIntent().getStringExtra(NAME_EXTRA));
		contactNumberView = (TextView) findViewById(R.id.call_number);
		contactNumberView.setText(getIntent().getStringExtra(NUMBER_EXTRA));
		findViewById(R.id.call_button).setOnClickListener(new ContactCallListener(this));
	}
}
