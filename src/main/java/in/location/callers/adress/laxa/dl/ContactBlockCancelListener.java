/*
 * Closes the block-contact dialog it was given, saving nothing.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Dialog;
import android.view.View;

class ContactBlockCancelListener implements View.OnClickListener { 
   
		final Foto_Contact_BlockActivity activity;
		private final Dialog dialog;
    
	ContactBlockCancelListener(Foto_Contact_BlockActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
      }
    
    	@Override 
		public void onClick(View v) { 
        // Only the dialog is dismissed; the block activity stays on screen as it is.
        dialog.dismiss();
	}
  }
