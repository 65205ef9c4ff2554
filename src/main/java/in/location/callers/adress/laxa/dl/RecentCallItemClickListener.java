/*
 * On a recent-call row tap, stores the position and advances displayMode in static fields of
 * Foto_Recent_CallActivity, then shows the full-screen ad if it is loaded or opens the call
 * screen.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecentCallItemClickListener implements AdapterView.OnItemClickListener { 

		final Foto_Recent_CallActivity activity;

	RecentCallItemClickListener(Foto_Recent_CallActivity activity) {
		this.activity = activity;
      }

        @Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
     	 // Exceptions are swallowed, so a failed start leaves the list as it is.
     	 try{
    			// Static, so the value is shared by every instance of the activity.
    			Foto_Recent_CallActivity.selectedPosition = position;
				Foto_Recent_CallActivity.displayMode++;
 		    	// When fullScreenAd.isLoaded() is false, the call screen opens at once.
 		    	if(activity.fullScreenAd.isLoaded()){
  		    	    activity.fullScreenAd.show();
      			}else{
         			activity.startActivity(new Intent(activity.getApplicationContext(), Foto_CallActivity.class));
					
 			}
		}catch(Exception e){}		
     	}
  }
