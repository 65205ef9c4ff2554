/*
 * Runs in three steps: the main thread clears the shared list, the activity's loadCallLogs fills
 * it on a worker thread, and the main thread then binds it to the list view.
 */
package in.location.callers.adress.laxa.dl;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

/**
 * Reads the call log off the main thread, then lists it on the recent calls screen.
 */
class LoadCallLogsTask extends AsyncTask<Void, Void, Void> {
	final Foto_Recent_CallActivity activity;

	LoadCallLogsTask(Foto_Recent_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// The list is static and loadCallLogs appends to it, so an earlier visit's calls go first.
		Foto_Recent_CallActivity.callLogList.clear();
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.loadCallLogs();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// SimpleAdapter pairs keys and view ids by position, so the seven keys and seven ids must
		// stay in the same order; "icon" reaches its ImageView as a resource id.
		activity.callLogListView.setAdapter(new SimpleAdapter(activity, Foto_Recent_CallActivity.callLogList,
				R.layout.foto_calllog_item,
				new String[] { "phno", "date", "duration", "operator", "state", "icon", "calltype" },
				new int[] { R.id.log_name, R.id.log_date, R.id.log_duration, R.id.log_operator, R.id.log_state,
						R.id.log_icon, R.id.log_type }));
	}
}
