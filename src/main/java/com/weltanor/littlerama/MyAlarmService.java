/*
 * On each start, picks one of four string-resource texts at random and posts it as a notification
 * with id 0 that opens littleRamaActivity when tapped. On API 16 and above it uses the platform
 * Notification.Builder, and below that NotificationCompat. Because the id never changes, each new
 * post replaces the one already shown.
 */
package com.weltanor.littlerama;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class MyAlarmService extends Service {
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service is used only by starting it.
		return null; 
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Read once to choose between the two notification-building branches below.
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

		String[] notificationTexts = {
				getResources().getString(R.string.notificationText1),
				getResources().getString(R.string.notificationText2),
				getResources().getString(R.string.notificationText3),
				getResources().getString(R.string.notificationText4) };

		Random rand = new Random();
		// nextInt(4) already returns 0 to 3, so the index always stays inside notificationTexts.
		int index = Math.abs(rand.nextInt(4));
		String notificationText = notificationTexts[index];
		// The split is API 16, where Notification.Builder.build() becomes available.
		if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			
			NotificationManager notificationManager = (NotificationManager) getApplicationContext()
					.getSystemService(NOTIFICATION_SERVICE);
			android.app.Notification notification;
			Intent gameIntent = new Intent(getApplicationContext(),
					littleRamaActivity.class);

			notification = new Notification.Builder(getApplicationContext())
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(notificationText)
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(R.drawable.ic_launcher).build();
			
			// NEW_TASK is needed to start an activity from a service context. CLEAR_TOP together
			// with SINGLE_TOP reuses an existing littleRamaActivity rather than stacking a new
			// one.
			gameIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|
					Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			// FLAG_UPDATE_CURRENT with request code 0 reuses the matching PendingIntent and
			// refreshes its extras.
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this,0,
					gameIntent,PendingIntent.FLAG_UPDATE_CURRENT );
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// This is the notification that gets posted. Tapping it fires the pending intent, and
			// setAutoCancel dismisses it.
			notification = new Notification.Builder(getApplicationContext())
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(notificationText)											
					.setContentIntent(pendingNotificationIntent)
					.setAutoCancel(true)
					.setSmallIcon(R.drawable.ic_launcher).build();
			// A fixed id of 0 means a later post overwrites this notification instead of adding
			// another.
			notificationManager.notify(0, notification);				

		}else {
			NotificationManager notificationManager = (NotificationManager) getApplicationContext()
					.getSystemService(NOTIFICATION_SERVICE);

			Intent gameIntent = new Intent(getApplicationContext(), littleRamaActivity.class);
			// setFlags overwrites any existing flags, which has the same effect as addFlags on
			// this fresh intent.
			gameIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|
					Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			// A flags value of 0 reuses any matching PendingIntent as it already is.
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
					gameIntent, 0);

			// The support-library builder offers the same calls on devices older than API 16.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(notificationText)
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(R.drawable.ic_launcher)
					.setAutoCancel(true)			
					.setContentIntent(pendingIntent);

			android.app.Notification notification = builder.build();

			notificationManager.notify(0, notification);
			
		}	
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
