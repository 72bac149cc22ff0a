/*
 * Turns a broadcast carrying the alarm action into a status-bar notification. Tapping the
 * notification opens the main loadshedding screen with the message attached as the "content"
 * extra. A broadcast with any other action, or with no action, is ignored.
 */
package com.dralera.loadshedding;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Matched with equals against the incoming intent's action, so a broadcast must carry exactly
	 * this string to raise a notification.
	 */
	static final String ALARM_ACTION = "com.dralera.loadshedding.alarm.ACTION";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(ALARM_ACTION.equals(action))
		{
			generateNotification(context, "You today's Loadshedding");
		}
		
	}
	
	private void generateNotification(Context context,String message){
		
		System.out.println(message+"++++++++++2");
        int icon = R.drawable.tl_114;
        long when = System.currentTimeMillis();
        
        System.out.println("+"+when+"+");
        
        NotificationManager manager = 
        		(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(icon, message, when); 
        String title = context.getString(R.string.app_name);
        
        
        String subtitle = context.getString(R.string.app_name);
        
        Intent notificationIntent = new Intent(context,TodayLoadsheddingMain.class);
        notificationIntent.putExtra("content", message);
    	// Flags must be set before the PendingIntent captures the intent
    	notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notification.setLatestEventInfo(context, title, subtitle, intent);
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Auto-cancel removes the notification once the user taps it; sound and vibration come
        // from the device's default settings.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The notification id is fixed at 0, so each alarm replaces the previous notification
        // instead of adding another one.
        manager.notify(0, notification); 
	}

}
