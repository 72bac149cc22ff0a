package com.dralera.loadshedding;

/**
 * One row of the update-time log: when the schedule was updated and its total hours.
 */
public class UpdateTime {
	String _time;
	String _total_hours;

	public String getTime() {
		return _time;
	}

	public void setTime(String _time) {
		this._time = _time;
	}

	public String getTotalHours() {
		return _total_hours;
	}

	public void setTotalHours(String _total_hours) {
		this._total_hours = _total_hours;
	}
}
