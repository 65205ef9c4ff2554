/*
 * Records the long-pressed row in the activity's static selectedPosition and returns false, so the
 * event is not consumed and other long-press handling can still run.
 */
package in.location.callers.adress.laxa.dl;

import android.view.View;
import android.widget.AdapterView;

 class RecentCallLongClickListener implements AdapterView.OnItemLongClickListener{ 
	final Foto_Recent_CallActivity activity;
	RecentCallLongClickListener(Foto_Recent_CallActivity activity) {
		this.activity = activity;
	}	
  	@Override
 	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Foto_Recent_CallActivity.selectedPosition = position;
	return false;
	}
 }
