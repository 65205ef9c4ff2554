package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

/**
 * Sets menuClicked, then shows contactsInterstitial when it is loaded, and otherwise opens the
 * contacts screen directly.
 */
class HomeContactsClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    HomeContactsClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
	public void onClick(View v) { 
          activity.menuClicked = true;
           if(activity.contactsInterstitial.isLoaded()){
                activity.contactsInterstitial.show();
           }else{
                activity.startActivity(new Intent(activity.getApplicationContext(), Foto_All_ContactsActivity.class));
           }
    	}         			 
  }
