/*
 * Calls the number shown in the contact call activity's number view through an ACTION_CALL intent
 * with a tel: URI built from its trimmed text.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ContactCallListener implements View.OnClickListener { 
   
		final Foto_Contact_CallActivity activity;
	ContactCallListener(Foto_Contact_CallActivity activity) {
		this.activity = activity;
      }
    
    	@Override 
		public void onClick(View v) { 
        try { 
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:"+activity.contactNumberView.getText().toString().trim())); 
            activity.startActivity(callIntent); 
        } catch (Exception e) { 
              Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show(); 
             
        } 
    } 
  }
