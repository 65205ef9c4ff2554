package in.location.callers.adress.laxa.dl;

import android.content.Intent;

/**
 * In onAdClosed(), opens the ISD code screen, then calls reloadAd on the home activity; the other callbacks
 * do nothing.
 */
class HomeAdIsdCodeListener extends com.google.android.gms.ads.AdListener{

	final Foto_HomeActivity activity;

	HomeAdIsdCodeListener(Foto_HomeActivity activity){
		this.activity = activity;
	} 	
	@Override
	public void onAdLoaded(){
 	}
	@Override
	public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Foto_ISDCodeActivity.class));
		 activity.reloadAd();
	}	
	@Override
	public void onAdFailedToLoad(int i){
	}	
  }
