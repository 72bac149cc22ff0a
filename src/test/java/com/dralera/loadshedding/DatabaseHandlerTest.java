/*
 * Exercises DatabaseHandler against the Robolectric application's database. It covers the schedule
 * table's round trip of add, count, get, update and delete, the order of the update-time log, and
 * an upgrade clearing both tables. The first test expects to start from an empty schedule table.
 */
package com.dralera.loadshedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	/**
	 * Joins id, group, day, morning and night with spaces so one string comparison checks a whole
	 * row.
	 */
	private static String row(LoadData ld) {
		return ld.getID() + " " + ld.get_group() + " " + ld.get_day() + " " + ld.get_morning() + " "
				+ ld.get_night();
	}

	/**
	 * Package-visible so TodayLoadsheddingMainTest can seed the log the same way.
	 */
	static void addUpdate(DatabaseHandler db, String time, String hours) {
		UpdateTime up = new UpdateTime();
		up.setTime(time);
		up.setTotalHours(hours);
		db.addupdatetime(up);
	}

	@Test
	public void scheduleStoreAddsGetsUpdatesAndDeletesRowsById() {
		assertTrue(db.getAllloadshedding().isEmpty());
		db.addloaddata(new LoadData("1", "Sunday", "05-09", "18-21"));
		db.addloaddata(new LoadData("2", "Monday", "09-13", "21-24"));
		db.addloaddata(new LoadData("3", "Tuesday", "13-17", "17-20"));
		assertEquals(3, db.getLoadCount());
		List<LoadData> all = db.getAllloadshedding();
		// The test expects ids 1, 2 and 3 in insertion order and rows returned in that order.
		assertEquals("1 1 Sunday 05-09 18-21", row(all.get(0)));
		assertEquals("2 2 Monday 09-13 21-24", row(all.get(1)));
		assertEquals("3 3 Tuesday 13-17 17-20", row(all.get(2)));
		assertEquals("2 2 Monday 09-13 21-24", row(db.getLoad(all.get(1).getID())));

		LoadData first = all.get(0);
		first.set_morning("06-10");
		first.set_night("19-22");
		// updateLoad must report one affected row, matched by the id of the row read back.
		assertEquals(1, db.updateLoad(first));
		assertEquals("1 1 Sunday 06-10 19-22", row(db.getLoad(first.getID())));

		db.deleteLoad(all.get(2));
		all = db.getAllloadshedding();
		assertEquals(2, all.size());
		assertEquals("1 1 Sunday 06-10 19-22", row(all.get(0)));
		assertEquals("2 2 Monday 09-13 21-24", row(all.get(1)));
	}

	@Test
	public void updateTimeLogKeepsEveryUpdateInOrder() {
		addUpdate(db, "2026-12-01", "70");
		addUpdate(db, "2026-12-08", "84");
		List<UpdateTime> log = db.getUpdateTime();
		assertEquals(2, log.size());
		assertEquals("2026-12-01 70", log.get(0).getTime() + " " + log.get(0).getTotalHours());
		assertEquals("2026-12-08 84", log.get(1).getTime() + " " + log.get(1).getTotalHours());
	}

	@Test
	public void upgradeDropsAndRecreatesBothTables() {
		db.addloaddata(new LoadData("1", "Sunday", "05-09", "18-21"));
		addUpdate(db, "2026-12-01", "70");
		// Calls onUpgrade directly from version 1 to 2. Both tables must come back empty, so each
		// is dropped and recreated.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertEquals(0, db.getLoadCount());
		assertTrue(db.getUpdateTime().isEmpty());
	}
}
