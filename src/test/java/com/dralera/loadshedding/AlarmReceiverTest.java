/*
 * Follows the path from the main screen's alarm to the notification. Setting up the activity
 * schedules the alarm, and the alarm's saved broadcast targets AlarmReceiver with its action.
 * Sending that broadcast must post one notification that opens the main screen with the ticker
 * text as its content.
 */
package com.dralera.loadshedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void dailyAlarmPostsOneNotificationThatOpensTheMainScreen() throws Exception {
		TodayLoadsheddingMain main = Robolectric.setupActivity(TodayLoadsheddingMain.class);
		ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
		assertEquals("com.dralera.loadshedding.alarm.ACTION", broadcast.getAction());

		ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
		// An intent without the alarm action, here boot-completed, must leave the notification
		// count at zero.
		new AlarmReceiver().onReceive(main, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(0, notifications.size());

		alarm.operation.send();
		// send() only queues the broadcast. Idling the main looper delivers it to the receiver
		// before the count is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.size());
		Notification n = notifications.getNotification(0);
		assertEquals("You today's Loadshedding", n.tickerText);
		assertEquals("Loadshedding", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Auto-cancel makes a tap both open the screen and remove the notification.
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(TodayLoadsheddingMain.class.getName(), tap.getComponent().getClassName());
		assertEquals("You today's Loadshedding", tap.getStringExtra("content"));
	}
}
