/*
 * Holds one schedule entry: a row id plus group, day, morning and night strings, passed between
 * DatabaseHandler and its callers.
 */
package com.dralera.loadshedding;

public class LoadData {
	int _id;
	String _group;
	String _day;
	String _morning;
	String _night;

	/**
	 * Leaves the id at 0, as for an entry not yet stored; addloaddata does not write the id in any
	 * case.
	 */
	public LoadData(String _group, String _day, String _morning,
			String _night) {
		
		this._group = _group;
		this._day = _day;
		this._morning = _morning;
		this._night = _night;
	}
	public LoadData(int _id, String _group, String _day, String _morning,
			String _night) {
		this._id=_id;
		this._group = _group;
		this._day = _day;
		this._morning = _morning;
		this._night = _night;
	}
	  public int getID(){
	        return this._id;
	    }
	  
    public void setID(int id){
        this._id = id;
    }
    
	public String get_group() {
		return _group;
	}
	
	public void set_group(String _group) {
		this._group = _group;
	}
	
	public String get_day() {
		return _day;
	}
	
	public void set_day(String _day) {
		this._day = _day;
	}
	
	public String get_morning() {
		return _morning;
	}
	
	public void set_morning(String _morning) {
		this._morning = _morning;
	}
	
	public String get_night() {
		return _night;
	}
	
	public void set_night(String _night) {
		this._night = _night;
	}
	 /**
	  * Creates an empty object to be filled through the setters, as getAllloadshedding does for
	  * each row.
	  */
	 public LoadData() {
	    }
}
