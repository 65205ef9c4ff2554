/*
 * Shows STD codes in a ViewPager whose pages come from StdCodePagerAdapter, with an ad shown on
 * back press.
 */
package in.location.callers.adress.laxa.dl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import in.location.callers.adress.laxa.dl.adapter.StdCodePagerAdapter;

public class Foto_STDCodeActivity extends FragmentActivity {
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The ad is loaded at back press, then handed the back event.
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_stdcodes);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		// A failure while attaching the adapter is ignored, leaving the pager without pages.
		try{
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new StdCodePagerAdapter(getSupportFragmentManager()));
		}catch(Exception ex)
		{
			
		}
	}
}
