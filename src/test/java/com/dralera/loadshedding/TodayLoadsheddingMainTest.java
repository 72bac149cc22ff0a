/*
 * Seeds the database with two updates and three schedule rows, one of them for tomorrow. It then
 * opens the main screen with a content extra and checks the content text, the header and the list
 * rows.
 */
package com.dralera.loadshedding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TodayLoadsheddingMainTest {

	@Test
	public void showsContentLatestUpdateAndTodaysRowsOnly() {
		long now = System.currentTimeMillis();
		SimpleDateFormat dayName = new SimpleDateFormat("EEEE", Locale.ENGLISH);
		String today = dayName.format(new Date(now));
		// Adding 86400000 ms, one day, gives tomorrow's name. That row must not appear.
		String tomorrow = dayName.format(new Date(now + 86400000L));
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// The uppercase name checks the case-insensitive match. This row and row 3 both match
		// today, giving 2 rows in insertion order.
		db.addloaddata(new LoadData("1", today.toUpperCase(Locale.ENGLISH), "05-09", "18-21"));
		db.addloaddata(new LoadData("2", tomorrow, "09-13", "21-24"));
		db.addloaddata(new LoadData("3", today, "13-17", "17-20"));
		DatabaseHandlerTest.addUpdate(db, "2026-12-01", "70");
		DatabaseHandlerTest.addUpdate(db, "2026-12-08", "84");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				TodayLoadsheddingMain.class).putExtra("content", "You today's Loadshedding");
		TodayLoadsheddingMain main = Robolectric.buildActivity(TodayLoadsheddingMain.class, intent)
				.setup().get();

		assertEquals("You today's Loadshedding",
				((TextView) main.findViewById(R.id.content)).getText().toString());
		// Only the second update reaches the header, through the read of the last index.
		assertEquals("Updated 2026-12-08, total 84 hours",
				((TextView) main.findViewById(R.id.updated)).getText().toString());
		ListView rows = main.findViewById(R.id.today);
		assertEquals(2, rows.getCount());
		assertEquals("Group 1: morning 05-09, night 18-21", rows.getItemAtPosition(0));
		assertEquals("Group 3: morning 13-17, night 17-20", rows.getItemAtPosition(1));
	}
}
