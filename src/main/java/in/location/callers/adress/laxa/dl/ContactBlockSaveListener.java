/*
 * Validates the name and number typed in the block dialog and, when both pass, stores them through
 * the activity's blockDb, confirms with a toast, closes the dialog and restarts the block
 * activity.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ContactBlockSaveListener implements View.OnClickListener { 
   
		final Foto_Contact_BlockActivity activity;
		private final Dialog dialog;
    
	ContactBlockSaveListener(Foto_Contact_BlockActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
      }
    
    	@Override 
		public void onClick(View v) { 
      // Any exception is caught and dropped, leaving the dialog open with no message.
      try{  
	   String name = activity.nameInput.getText().toString().trim();
	   String number = activity.numberInput.getText().toString().trim();
	   if(name!= null && name.length() > 0){
	   	if(number != null && number.length() > 0){
			// Checks run in order name, empty number, then length, so only one error shows at a
			// time; e.g. "12345" (5 characters) gets the 10-digit error.
			if(number.length() > 0  && number.length () < 10){
				activity.numberInput.setError("Enter atleast 10 digits");
			} else{
               activity.blockDb.addBlockedContact(name, number);
			   Toast.makeText(activity.getApplicationContext(), "saved successfulluy", Toast.LENGTH_SHORT).show();
			   dialog.dismiss(); 
			   // A new instance of the block activity starts and the current one finishes, so the
			   // screen is built again from scratch.
			   activity.startActivity(new Intent(activity,Foto_Contact_BlockActivity.class));
			   activity.finish();
                }			
	  	}else{
			activity.numberInput.setError("Please enter number");
	  		}
	  }else{
	  	   activity.nameInput.setError("Please enter name");
	  }
    }catch(Exception ex){}
}
  }
