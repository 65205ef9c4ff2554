package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows recentInterstitial when it is loaded, and otherwise opens the
 * recent-call screen directly.
 */
class HomeRecentClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    	HomeRecentClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
	public void onClick(View v) { 
          activity.menuClicked = true;
           if(activity.recentInterstitial.isLoaded()){
                activity.recentInterstitial.show();
           }else{
                activity.startActivity(new Intent(activity.getApplicationContext(), Foto_Recent_CallActivity.class));
           }
    	}         			 
  }
