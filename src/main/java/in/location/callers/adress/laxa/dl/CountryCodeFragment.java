/*
 * Shows a country lookup screen: it inflates the layout, loads country names through
 * OperatorLookup into an autocomplete field, and gives the search button to CountrySearchListener,
 * which reads and writes this fragment's fields directly. That listener toggles the result panel
 * and calls showError to put red error text on the input.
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

import java.util.ArrayList;
import java.util.List;

public class CountryCodeFragment extends Fragment{
		
		Context appContext;
		String[] countryNames;
		String [] isdCodeNames;
		ArrayList items;				
		/**
		 * Starts at 3 in the constructor; CountrySearchListener advances it on every search click
		 * and wraps it back to 0 after 3.
		 */
		int sampleCount;
		
		List countryList;
		OperatorLookup database;		
		Button searchButton;
		AutoCompleteTextView countryInput;
		TextView countryNameView;
		TextView isdCodeView;
		RelativeLayout resultLayout;
		private static final String countryKey = "country";
		private static final String isdCodeKey = "isdcodeval";
	    /**
	     * Fragments need a public no-argument constructor so the system can recreate them, so the
	     * starting values are set here.
	     */
	    public CountryCodeFragment(){
		super();
		items = new ArrayList();
	    	sampleCount = 3;
	    }	   
    	@Override   
	   	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
             Bundle savedInstanceState) {   
		appContext = getActivity().getApplicationContext();
		
		View rootView = inflater.inflate(R.layout.foto_countrycode_fragment, container, false);
		try{			
			
			searchButton = (Button) rootView.findViewById(R.id.search);
			resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout1);
			countryNameView = (TextView) rootView.findViewById(R.id.countrynameVal);
			isdCodeView = (TextView) rootView.findViewById(R.id.isdcodeval);
			countryInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvCountry);
		}catch(Exception e){}
		
		// Unlike the city screen, a failure here shows nothing and countryNames stays unset.
		try{
			database = new OperatorLookup(appContext);
			countryNames = database.getCountryNames(); 
		}catch(Exception ex){}	
		
		// Each country name becomes one suggestion row in the single_item layout.
		countryInput.setAdapter(new ArrayAdapter<String>(appContext, R.layout.single_item, countryNames));
		 
		searchButton.setOnClickListener(new CountrySearchListener(this));
     		return rootView;		
   		}

		/**
		 * Ignores calls with hasError false; otherwise spans the message in red over its full
		 * length, e.g. 0 to 21 for "Invalid Country name.", and sets it as the input's error.
		 */
		protected void showError(boolean hasError, String message){
		try{
        if(hasError){     
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);
			ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
			countryInput.setError(ssbuilder);
		}
		}catch(Exception ex){}		
	}
  }
