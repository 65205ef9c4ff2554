/*
 * Opens settings from the home screen, choosing by Foto_SplashActivity.screenSize: below 3.2 it
 * shows the settings interstitial when loaded or opens Foto_SettingActivity directly, and
 * otherwise opens PreferenceClass with no ad.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;

class HomeSettingClickListener implements View.OnClickListener { 
   
	final Foto_HomeActivity activity;
    	HomeSettingClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    	@Override 
		public void onClick(View v) { 
      	 // Exceptions are swallowed, so a failed start leaves the home screen as it is.
      	 try{
          		if(Foto_SplashActivity.screenSize < 3.2){
                // menuClicked is set on both branches before any screen or ad opens.
                activity.menuClicked = true;
                if(activity.settingInterstitial.isLoaded()){
                    activity.settingInterstitial.show();
                }else{
                    activity.startActivity(new Intent(activity, Foto_SettingActivity.class));
                }
           	}else{
                activity.menuClicked = true;
                activity.startActivity(new Intent(activity.getApplicationContext(), PreferenceClass.class));
           }
          }catch(Exception ex){}
    	}	        			
  }
