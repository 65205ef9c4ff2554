package in.location.callers.adress.laxa.dl;

import android.content.Intent;

/**
 * In onAdClosed(), opens the call screen; unlike the home listeners, no ad reload follows.
 */
class RecentCallAdListener extends com.google.android.gms.ads.AdListener{

	 final Foto_Recent_CallActivity activity;
	RecentCallAdListener(Foto_Recent_CallActivity activity){
		this.activity = activity;
	}
	@Override
         public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Foto_CallActivity.class));
	}	
	@Override
	 public void onAdFailedToLoad(int i){
	}	
  }
