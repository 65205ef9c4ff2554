/*
 * Places a phone call to the number shown in the call activity's number view, using an ACTION_CALL
 * intent built from its trimmed text with a tel: scheme.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CallButtonListener implements View.OnClickListener { 
   
		final Foto_CallActivity activity;
    
	CallButtonListener(Foto_CallActivity activity) {
		this.activity = activity;
      }
    
    	@Override 
		public void onClick(View v) { 
        try { 
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Trimming drops surrounding spaces, so the tel: URI holds only the typed number.
            callIntent.setData(Uri.parse("tel:"+activity.callNumberView.getText().toString().trim())); 
            activity.startActivity(callIntent); 
        } catch (Exception e) { 
              Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show(); 
              Log.e("call exception",e.getMessage()); 
        } 
    } 
  }
