/*
 * Prints rather than asserts, so the run's output shows what a user would meet. It prints the
 * content and header texts, every row of today's list, the alarm's first trigger and interval, and
 * the ticker and title of each posted notification. For each one it also prints the screen and
 * extra its tap opens.
 */
package com.dralera.loadshedding;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints its main screen; then
 * fires the daily alarm as the device does at its time and prints the notification it posts.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// This launcher intent carries no content extra, so the content view keeps its layout
		// text.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		TodayLoadsheddingMain main = Robolectric
				.buildActivity(TodayLoadsheddingMain.class, launch).setup().get();
		System.out.println("== Main screen ==");
		System.out.println("content: " + ((TextView) main.findViewById(R.id.content)).getText());
		System.out.println("updated: " + ((TextView) main.findViewById(R.id.updated)).getText());
		ListView today = main.findViewById(R.id.today);
		System.out.println("today's rows: " + today.getCount());
		for (int i = 0; i < today.getCount(); i++) {
			System.out.println("  " + today.getItemAtPosition(i));
		}

		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The trigger prints in the JVM's default time zone. The interval prints as 86400000 ms,
		// one day.
		System.out.println("== Alarm at " + new java.util.Date(alarm.getTriggerAtMs())
				+ ", every " + alarm.getIntervalMs() + " ms ==");
		alarm.operation.send();
		// Idling delivers the queued broadcast. Without it the loop below would find no
		// notifications.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			System.out.println("== Notification ==");
			System.out.println("ticker: " + n.tickerText);
			System.out.println("title: " + n.extras.getCharSequence(Notification.EXTRA_TITLE));
			System.out.println("opens: " + tap.getComponent().getClassName()
					+ " with content \"" + tap.getStringExtra("content") + "\"");
		}
	}
}
