/*
 * Shows one recent call, read from the static call log list at the static selected index, so both
 * must be set before this screen starts. Values go to the text views through String.valueOf, so a
 * missing key shows as "null"; the "icon" value must be an Integer resource id.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Call screen for the recent call at Foto_Recent_CallActivity.selectedPosition.
 */
public class Foto_CallActivity extends Activity {
	TextView callNumberView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_call);
		// The name line shows the "phno" value and the number line the "no" value, the same keys
		// LoadCallLogsTask binds in the call log rows.
		HashMap call = (HashMap) Foto_Recent_CallActivity.callLogList.get(Foto_Recent_CallActivity.selectedPosition);
		((TextView) findViewById(R.id.call_name)).setText(String.valueOf(call.get("phno")));
		callNumberView = (TextView) findViewById(R.id.call_number);
		callNumberView.setText(String.valueOf(call.get("no")));
		((TextView) findViewById(R.id.call_operator)).setText(String.valueOf(call.get("operator")));
		((TextView) findViewById(R.id.call_state)).setText(String.valueOf(call.get("state")));
		((ImageView) findViewById(R.id.call_icon)).setImageResource((Integer) call.get("icon"));
		findViewById(R.id.call_button).setOnClickListener(new CallButtonListener(this));
	}
}
