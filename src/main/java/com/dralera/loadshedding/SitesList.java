/*
 * Collects schedule values into separate string lists, one per field, plus lists for update times
 * and total hours. Each set method appends rather than replaces, so every list grows with each
 * call. Values for one record line up by index only if each list receives one value per record, in
 * the same order.
 */
package com.dralera.loadshedding;

import java.util.ArrayList;

public class SitesList {
	private ArrayList<String> groups= new ArrayList<String>();
	private ArrayList<String> days= new ArrayList<String>();
	private ArrayList<String> morning= new ArrayList<String>();
	private ArrayList<String> night= new ArrayList<String>();
	private ArrayList<String> today=new ArrayList<String>();
	
	private ArrayList<String> updated_time= new ArrayList<String>();
	private ArrayList<String> total_hours= new ArrayList<String>();
	
	/**
	 * Returns the live list, not a copy, so a caller that modifies it changes this object's state.
	 */
	public ArrayList<String> getUpdated_time() {
		return updated_time;
	}

	public void setUpdated_time(String updated_time) {
		this.updated_time.add(updated_time);
	}

	public ArrayList<String> getTotal_hours() {
		return total_hours;
	}

	public void setTotal_hours(String total_hours) {
		this.total_hours.add(total_hours);
	}

	public ArrayList<String> getGroups() {
		return groups;
	}

	public void setGroups(String site) {
		this.groups.add(site);
	}

	public ArrayList<String> getDays() {
		return days;
	}

	public void setDays(String day) {
		this.days.add(day);
	}

	public ArrayList<String> getMorning() {
		return morning;
	}

	public void setMorning(String morning) {
		this.morning.add(morning);
	}

	public ArrayList<String> getNight() {
		return night;
	}

	public void setNight(String night) {
		this.night.add(night);
	}

	public ArrayList<String> getToday() {
		return today;
	}

	public void setToday(String today) {
		this.today.add(today);
	}
	

}
