/*
 * Shows a city lookup screen: it inflates the layout, fills an autocomplete field with city names
 * read through OperatorLookup, and hands the submit button to CityCodeSearchListener, which reads
 * and writes this fragment's views and database fields directly. The result panel and the input's
 * error text are the two outputs that listener drives, and showError paints a message in red on
 * the input.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class CityCodeFragment extends Fragment{
		/**
		 * Application context, reused by the search listener to open a fresh OperatorLookup on
		 * each click.
		 */
		public Context appContext;
		String[] cityNames;
		int sampleCount = 3;		
		/**
		 * Filled by CityCodeSearchListener with the CodeEntry rows that match the typed city.
		 */
		List cityList;
		OperatorLookup database;
		AdView adView;	
		TextView cityNameView;
		TextView stdCodeView;
		RelativeLayout resultLayout;
		Button submitButton;
		AutoCompleteTextView cityInput;
		private static final String cityKey = "cityval";
		private static final String isdCodeKey = "isdcodeval";
			    
    	@Override   
	  	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
             Bundle savedInstanceState) {   
		appContext = getActivity().getApplicationContext();
		View rootView = inflater.inflate(R.layout.foto_citycode_fragment, container, false);
		try{			
			
			submitButton = (Button) rootView.findViewById(R.id.submit);
			resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout1);
			cityNameView = (TextView) rootView.findViewById(R.id.citynameVal);
			stdCodeView = (TextView) rootView.findViewById(R.id.stdcodeVal);
			cityInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvCity);
		}catch(Exception e){}
		
		try{
			// A failure opening the lookup or reading names shows a toast, and cityNames stays
			// unset.
			database = new OperatorLookup(appContext);
			cityNames = database.getCityNames(); 
		}catch(Exception ex){
			Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
	  		  	}				
		
		// Suggestions come from the city names read above, one per row in the single_item layout.
		cityInput.setAdapter(new ArrayAdapter<String>(appContext, R.layout.single_item, cityNames));	 
		 
		submitButton.setOnClickListener(new CityCodeSearchListener(this));			
		return rootView;		
   		}
		
		/**
		 * Does nothing when hasError is false; otherwise the whole message is spanned in red and
		 * set as the input field's error.
		 */
		protected void showError(boolean hasError, String message){ 
		try{
        	if(hasError){
				ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
				SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);
				// The span covers indices 0 to message.length(), e.g. 0 to 18 for "Invalid City
				// name.", so every character is red.
				ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
				cityInput.setError(ssbuilder);
			} 
		}catch(Exception ex){}		
	}
    }
