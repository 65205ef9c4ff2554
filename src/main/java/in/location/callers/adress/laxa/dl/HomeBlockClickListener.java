package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows blockInterstitial when it is loaded, and otherwise opens the
 * contact-block screen directly.
 */
class HomeBlockClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    	HomeBlockClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
	public void onClick(View v) { 
	   try{ 
              activity.menuClicked = true;
              if(activity.blockInterstitial.isLoaded()){
                   activity.blockInterstitial.show();
              }else{
                   activity.startActivity(new Intent(activity, Foto_Contact_BlockActivity.class));
              }
           }catch(Exception ex){}
    	}         			 
  }
