/*
 * Plain holder for one code row: an id, name, region, integer code, symbol and extra text, with a
 * getter and setter for each, and three constructors that fill all fields, none, or only region
 * and code.
 */
package in.location.callers.adress.laxa.dl;

public class CodeEntry {
   /* 
	id for the code entry
    */  
	int id;  
	String name;  
	String region;  
	/*
	the integer value of std or country code
    */ 
	int code;  
	String symbol;  

	String extra;
	public CodeEntry(){  
  		// empty constructor
    	}  
	
	// constructor
	public CodeEntry(int id, String name, String region, int code, String symbol, String extra){  
		this.id = id;  
		this.name = name;  
		this.region = region;  
		// The code is an int, so leading zeros are not kept; CityCodeSearchListener adds a 0
		// prefix when it shows one.
		this.code = code;  
		this.symbol = symbol;  
		this.extra = extra;  
	}
	
	
	// constructor   
	public CodeEntry(String region, int code){  
		this.region = region;  
		this.code = code;	
		}  	
	
	public int getCode(){  
		return this.code;
	}  
	
	public void setCode(int code){  
		this.code = code;  
	}  
	public void setExtra(String extra){  
		this.extra = extra;  
	}  
	public String getExtra(){  
		return this.extra;  
	} 
	public void setId(int id){  
		this.id = id;  
	} 
	public void setSymbol(String symbol){
		this.symbol = symbol;  
	}  
	public String getSymbol(){
		return this.symbol;  
	}
	public void setName(String name){  
		this.name = name;  
	} 
	public int getId(){  
		return this.id;  
	}  
	public void setRegion(String region){  
		this.region = region;  
	}  
	public String getName(){  
		return this.name;  
	}  
	public String getRegion(){  
		return this.region;
	}  	
}
