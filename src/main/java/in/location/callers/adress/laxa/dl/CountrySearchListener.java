/*
 * Runs a country code lookup for the trimmed input on each search click, showing the name and its
 * code in the result panel when rows match, or a red error on the input when none do.
 */
package in.location.callers.adress.laxa.dl;

import android.view.View;

import java.util.List;

class CountrySearchListener implements View.OnClickListener{
	final CountryCodeFragment owner;
	CountrySearchListener(CountryCodeFragment owner){	
		this.owner = owner;
	}
	@Override
	public void onClick(View v){
	  // Any exception during the search is swallowed, leaving the panel hidden.
	  try{
		owner.resultLayout.setVisibility(View.GONE);		
		owner.sampleCount++;
		// Keeps sampleCount in 0..3: from the starting 3 the first click gives 4, which resets to
		// 0, then 1, 2, 3, 0.
		if(owner.sampleCount == 4){
			owner.sampleCount = 0;
		}			
		String countryName = owner.countryInput.getText().toString().trim();			
			owner.database = new OperatorLookup(owner.appContext);
			owner.countryList = owner.database.getCountryCodes(countryName);
		
		if(owner.countryList.size() > 0 ){
			for(CodeEntry country : (List<CodeEntry>) owner.countryList){
				owner.countryNameView.setText(countryName);
				// Each matching row overwrites the views, so the last row's code stays shown;
				// unlike the city screen, no 0 prefix is added.
				owner.isdCodeView.setText(String.valueOf(country.code));
				owner.resultLayout.setVisibility(View.VISIBLE);			
			}
		}else{
			owner.showError(true, "Invalid Country name.");		
		}
	}catch(Exception e){}	
	
	}
}
