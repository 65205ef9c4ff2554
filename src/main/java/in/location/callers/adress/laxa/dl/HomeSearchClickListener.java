package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows searchInterstitial when it is loaded, and otherwise opens the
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
           if(activity.searchInterstitial.isLoaded()){
                activity.searchInterstitial.show();
           }else{
                activity.startActivity(new Intent(activity.getApplicationContext(), Foto_Search_CallActivity.class));
           }
    	}        			
  }
