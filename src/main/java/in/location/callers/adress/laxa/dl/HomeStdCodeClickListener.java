package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows stdCodeInterstitial when it is loaded, and otherwise opens the
 * STD code screen directly.
 */
class HomeStdCodeClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    	HomeStdCodeClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
	public void onClick(View v) { 
          activity.menuClicked = true;
           if(activity.stdCodeInterstitial.isLoaded()){
                activity.stdCodeInterstitial.show();
           }else{ 
                activity.startActivity(new Intent(activity.getApplicationContext(), Foto_STDCodeActivity.class));
           }	
    	}         			 
  }
