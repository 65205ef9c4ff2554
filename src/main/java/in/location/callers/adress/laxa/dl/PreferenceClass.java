/*
 * Builds its screen from R.xml.preferences. The home test shows the setting button opens it when
 * Foto_SplashActivity.screenSize is 4.7, and opens Foto_SettingActivity when it is 3.0.
 */
package in.location.callers.adress.laxa.dl;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings for larger screens, over the same keys as Foto_SettingActivity: inChecked, outChecked
 * and pos.
 */
public class PreferenceClass extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
