package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows searchInterstitial when its d() is true, and otherwise opens the
 * search screen directly.
 */
class HomeSearchClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    HomeSearchClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
	public void onClick(View v) { 
          activity.menuClicked = true;
           if(activity.searchInterstitial.d()){
                activity.searchInterstitial.g();
           }else{
                activity.startActivity(new Intent(activity.getApplicationContext(), Foto_Search_CallActivity.class));
           }
    	}        			
  }
