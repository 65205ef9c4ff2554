/*
 * Handles messages on the home activity's thread: message 0 shows the randomly chosen contacts as
 * shortcuts when there are any, and every other message code is ignored.
 */
package in.location.callers.adress.laxa.dl;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler { 
   
		final Foto_HomeActivity activity;
    
	HomeHandler(Foto_HomeActivity activity) {
		this.activity = activity;
      }
    
    	@Override 
		public void handleMessage(Message m) { 
        switch(m.what){
		  	case 0 : 
				// An empty list leaves the shortcuts untouched.
				if(activity.randomContacts.size() > 0){                              
					  activity.showShortcuts(activity.randomContacts);
		  			}
		 	break;		  
		  }
    	}
  }
