/*
 * Only sets the foto_isdcodes layout; the fragment it holds, found by countrycode_fragment in the
 * ISD test, does the search.
 */
package in.location.callers.adress.laxa.dl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * ISD code screen: its layout holds the country code search.
 */
public class Foto_ISDCodeActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_isdcodes);
	}
}
