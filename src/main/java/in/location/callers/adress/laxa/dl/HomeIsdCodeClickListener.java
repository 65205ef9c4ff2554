package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows isdCodeInterstitial when it is loaded, and otherwise opens the
 * ISD code screen directly.
 */
class HomeIsdCodeClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    	HomeIsdCodeClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
	public void onClick(View v) { 
          activity.menuClicked = true;
           if(activity.isdCodeInterstitial.isLoaded()){
                activity.isdCodeInterstitial.show();
           }else{
                activity.startActivity(new Intent(activity.getApplicationContext(), Foto_ISDCodeActivity.class));
           }
    	}        	
   }
