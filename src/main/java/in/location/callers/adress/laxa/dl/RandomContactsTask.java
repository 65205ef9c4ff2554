package in.location.callers.adress.laxa.dl;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks up to three distinct random contacts in the background, then posts 0 to the home handler,
 * or 99 on failure.
 */
class RandomContactsTask extends AsyncTask<Void, Void, Void> {
    
    	final Foto_HomeActivity owner;
	RandomContactsTask(Foto_HomeActivity owner){
		this.owner = owner;
		}

	protected Void loadRandomContacts(Void...result){
		// AsyncTask for loading the random three entries from contactsList.		
		try{
			owner.loadContacts();
			if(owner.contactsList.size() > 0){
				Random random = new Random();				
				owner.randomContacts = new ArrayList<ContactItem>(3);
				owner.chosenIndexes = new ArrayList<Integer>(3);				
				int count = 0;				
				// stop early when there are fewer than three contacts to choose from
				while(count < 3 && count < owner.contactsList.size()){
					// Repeated draws are simply retried, so with n contacts the loop ends once
					// min(3, n) distinct indexes are chosen.
					int entry_number = random.nextInt(owner.contactsList.size());
					// if chosen no already present inside then skip it.
					if(!owner.chosenIndexes.contains(entry_number)){
						owner.chosenIndexes.add(entry_number); // add random number generated.
						ContactItem sharedItem = (ContactItem) owner.contactsList.get(entry_number);
						owner.randomContacts.add(sharedItem); // add the chosen contact.
						count++;
					}					
					}
									
				}
				// Sent even when contactsList is empty, in which case randomContacts is left as it
				// was.
				owner.handler.sendMessage(owner.handler.obtainMessage(0));
		} catch(Exception exc) {
		        owner.handler.sendMessage(owner.handler.obtainMessage(99)); // deliberate exception case.
			}
		return null;	
	} 
    	protected void deliverResult(Void result){
		super.onPostExecute(result);
	}

    	@Override 
   	protected Void doInBackground(Void... params) {
		return loadRandomContacts(params);
    	}

	@Override
	protected void onPreExecute() { 
		super.onPreExecute();
	}

    @Override 	
   protected void onPostExecute(Void params) { 
            
		deliverResult(params);    
	}

  }
