/*
 * Builds the main screen from the launching intent and the local database, then schedules a
 * repeating daily broadcast. onCreate shows the "content" extra if present and passes every
 * update-time row into a SitesList. It collects one formatted row for each schedule entry whose
 * day is today and takes the header from the last index of the SitesList lists. setDailyAlarm runs
 * at the end of each creation.
 */
package com.dralera.loadshedding;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the text handed to it under "content", the latest update time and today's loadshedding,
 * and sets the daily alarm that AlarmReceiver turns into a notification.
 */
public class TodayLoadsheddingMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String content = getIntent().getStringExtra("content");
		if (content != null) {
			((TextView) findViewById(R.id.content)).setText(content);
		}

		DatabaseHandler db = new DatabaseHandler(this);
		SitesList sites = new SitesList();
		// Rows go in log order. The header below reads the last index of these lists.
		for (UpdateTime up : db.getUpdateTime()) {
			sites.setUpdated_time(up.getTime());
			sites.setTotal_hours(up.getTotalHours());
		}
		// Day names are formatted in English whatever the device locale, so they compare with
		// stored names such as Sunday. Case is ignored, so SUNDAY matches too.
		String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
		for (LoadData ld : db.getAllloadshedding()) {
			if (today.equalsIgnoreCase(ld.get_day())) {
				sites.setToday(getString(R.string.today_row, ld.get_group(), ld.get_morning(),
						ld.get_night()));
			}
		}

		// With an empty update log, size is 0 and last is -1, so the header keeps its layout text.
		int last = sites.getUpdated_time().size() - 1;
		if (last >= 0) {
			((TextView) findViewById(R.id.updated)).setText(getString(R.string.updated,
					sites.getUpdated_time().get(last), sites.getTotal_hours().get(last)));
		}
		((ListView) findViewById(R.id.today)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, sites.getToday()));

		setDailyAlarm();
	}

	/**
	 * Repeats every day from the next 06:00 by the device clock.
	 */
	private void setDailyAlarm() {
		Calendar first = Calendar.getInstance();
		first.set(Calendar.HOUR_OF_DAY, 6);
		first.set(Calendar.MINUTE, 0);
		first.set(Calendar.SECOND, 0);
		first.set(Calendar.MILLISECOND, 0);
		// At 09:30, for example, 06:00 today is already past, so the first trigger moves to 06:00
		// tomorrow. A past time would make the alarm fire at once.
		if (first.getTimeInMillis() < System.currentTimeMillis()) {
			first.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent = new Intent(this, AlarmReceiver.class);
		intent.setAction(AlarmReceiver.ALARM_ACTION);
		// The same request code and intent on every creation give a matching PendingIntent, so
		// setRepeating replaces the earlier alarm rather than adding another.
		PendingIntent operation = PendingIntent.getBroadcast(this, 0, intent, 0);
		AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, first.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, operation);
	}
}
