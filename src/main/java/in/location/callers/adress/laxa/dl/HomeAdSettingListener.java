package in.location.callers.adress.laxa.dl;

import android.content.Intent;

/**
 * In onAdClosed(), opens the settings screen, then calls reloadAd on the home activity; the other callbacks
 * do nothing.
 */
class HomeAdSettingListener extends com.google.android.gms.ads.AdListener{

	final Foto_HomeActivity activity;

	HomeAdSettingListener(Foto_HomeActivity activity){
		this.activity = activity;
	} 	
	@Override
	public void onAdLoaded(){
 	}
	@Override
	public void onAdClosed() {
        activity.startActivity(new Intent(activity, Foto_SettingActivity.class));
		 activity.reloadAd();
	}	
	@Override
	public void onAdFailedToLoad(int i){
	}	
  }
