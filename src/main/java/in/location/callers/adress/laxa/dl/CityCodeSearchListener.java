/*
 * Looks up the trimmed city name on each submit click and, when rows match, shows the name with
 * its code prefixed by 0; otherwise it sets a red error on the input.
 */
package in.location.callers.adress.laxa.dl;

import android.view.View;

import java.util.List;

class CityCodeSearchListener implements View.OnClickListener{
	final CityCodeFragment owner;
	CityCodeSearchListener(CityCodeFragment owner){
		this.owner = owner;
	}	
	@Override
	public void onClick(View v){
		// The panel is hidden first, so a failed search never leaves an earlier result visible.
		owner.resultLayout.setVisibility(View.GONE);
			String cityName = owner.cityInput.getText().toString().trim();	
			owner.database = new OperatorLookup(owner.appContext);
			owner.cityList = owner.database.getCityCodes(cityName);
		
		if(owner.cityList.size() > 0 ){
			for(CodeEntry cities : (List<CodeEntry>) owner.cityList){
				owner.cityNameView.setText(cityName); 
				// A stored code of 11 shows as "011"; each matching row overwrites the views, so
				// the last row's code is what stays shown.
				owner.stdCodeView.setText("0"+String.valueOf(cities.code));
				owner.resultLayout.setVisibility(View.VISIBLE);			
			}
		}else{				
			owner.showError(true, "Invalid City name.");		
		}	
		
		
	}

}
