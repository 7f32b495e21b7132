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
		return null; 
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Runs on each start request and posts one of four texts, picked at random.
	 */
	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

		String[] notText = {
				getResources().getString(R.string.notificationText1),
				getResources().getString(R.string.notificationText2),
				getResources().getString(R.string.notificationText3),
				getResources().getString(R.string.notificationText4) };

		Random rand = new Random();
		// nextInt(4) already returns 0 to 3, so the index always stays inside notText.
		int index = Math.abs(rand.nextInt(4));
		String textSet = notText[index];
		// The split is API 16, where Notification.Builder.build() becomes available.
		if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			
			NotificationManager mManager = (NotificationManager) getApplicationContext()
					.getSystemService(NOTIFICATION_SERVICE);
			android.app.Notification notification;
			Intent intentg = new Intent(getApplicationContext(),
					littleRamaActivity.class);

			notification = new Notification.Builder(getApplicationContext())
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(textSet)
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(R.drawable.ic_launcher).build();
			
			// NEW_TASK is needed to start an activity from a service. SINGLE_TOP with CLEAR_TOP
			// reuses an open game screen instead of stacking another.
			intentg.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|
					Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			// Request code 0 keeps one pending intent, which FLAG_UPDATE_CURRENT refreshes in
			// place.
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this,0,
					intentg,PendingIntent.FLAG_UPDATE_CURRENT );
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification = new Notification.Builder(getApplicationContext())
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(textSet)											
					.setContentIntent(pendingNotificationIntent)
					.setAutoCancel(true)
					.setSmallIcon(R.drawable.ic_launcher).build();
			// Both branches post with id 0, so each new alarm replaces the previous notification.
			mManager.notify(0, notification);				

		}else if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			NotificationManager mManager = (NotificationManager) getApplicationContext()
					.getSystemService(NOTIFICATION_SERVICE);

			Intent intentg = new Intent(getApplicationContext(), littleRamaActivity.class);
			intentg.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|
					Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			PendingIntent pint = PendingIntent.getActivity(getApplicationContext(), 0,
					intentg, 0);

			NotificationCompat.Builder notif = new NotificationCompat.Builder(getApplicationContext())
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(textSet)
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(R.drawable.ic_launcher)
					.setAutoCancel(true)			
					.setContentIntent(pint);

			android.app.Notification notification = notif.build();

			mManager.notify(0, notification);
			
		}	
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
