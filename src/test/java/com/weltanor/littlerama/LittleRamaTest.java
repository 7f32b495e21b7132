/*
 * Robolectric tests for the daily reminder: launching littleRamaActivity must leave one repeating
 * alarm; firing it must start MyAlarmService, which posts one notification, and tapping that
 * notification must reopen the activity. The helpers chain in that order: launch schedules, remind
 * fires the alarm and runs the service, and the assertions read what the shadows recorded.
 * Constant.hours and Constant.minutes are static, so one test changes them and every test restores
 * them afterwards.
 */
package com.weltanor.littlerama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class LittleRamaTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	/**
	 * Snapshot of the static reminder time, taken when the test instance is built and so before
	 * any test changes it.
	 */
	private final int hours = Constant.hours, minutes = Constant.minutes;

	/**
	 * Puts the reminder time back, so a value set by reminderTimeIsTodayOrTomorrow cannot leak
	 * into later tests.
	 */
	@After
	public void restoreReminderTime() {
		Constant.hours = hours;
		Constant.minutes = minutes;
	}

	/** Launches the app and returns the one alarm it leaves. */
	private ScheduledAlarm launch() {
		Robolectric.buildActivity(littleRamaActivity.class).setup();
		// Still one alarm after repeated launches, so each launch must replace the alarm rather
		// than add one.
		assertEquals(1, alarms.getScheduledAlarms().size());
		return alarms.peekNextScheduledAlarm();
	}

	private void assertNextReminderTime(ScheduledAlarm alarm) {
		long now = System.currentTimeMillis();
		// The trigger must lie in (now, now + one day]: a reminder time one minute ago lands
		// tomorrow, just under a day away.
		assertTrue(alarm.getTriggerAtMs() > now);
		assertTrue(alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
		Calendar trigger = Calendar.getInstance();
		trigger.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(Constant.hours, trigger.get(Calendar.HOUR_OF_DAY));
		assertEquals(Constant.minutes, trigger.get(Calendar.MINUTE));
	}

	/** Starts MyAlarmService the way the alarm does and returns what it posted. */
	private Notification remind(ServiceController<MyAlarmService> service) {
		// Firing only records the started service intent; the service's command is run by hand on
		// the next lines.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MyAlarmService.class.getName(), started.getComponent().getClassName());
		service.withIntent(started).startCommand(0, 1);
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// Across many firings the count must stay at one, so each reminder replaces the previous
		// notification.
		assertEquals(1, shadowOf(manager).size());
		return shadowOf(manager).getNotification(0);
	}

	@Test
	public void launchSetsDailyReminder() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(littleRamaActivity.class.getName(), launcher.getComponent().getClassName());
		launch();
		// Second launch checks that relaunching keeps a single alarm.
		ScheduledAlarm alarm = launch();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertNextReminderTime(alarm);
		assertTrue(shadowOf(alarm.operation).isServiceIntent());
	}

	@Test
	public void reminderTimeIsTodayOrTomorrow() {
		// A reminder time one minute ago must roll to tomorrow; two minutes ahead stays today even
		// if the clock ticks into the next minute first.
		for (int offset : new int[] { -1, 2 }) {
			Calendar time = Calendar.getInstance();
			time.add(Calendar.MINUTE, offset);
			Constant.hours = time.get(Calendar.HOUR_OF_DAY);
			Constant.minutes = time.get(Calendar.MINUTE);
			assertNextReminderTime(launch());
		}
	}

	@Test
	public void reminderPostsOneNotificationWithAllTexts() {
		launch();
		List<String> texts = Arrays.asList(app.getString(R.string.notificationText1),
				app.getString(R.string.notificationText2),
				app.getString(R.string.notificationText3),
				app.getString(R.string.notificationText4));
		ServiceController<MyAlarmService> service = Robolectric.buildService(MyAlarmService.class).create();
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			Notification notification = remind(service);
			assertEquals(app.getString(R.string.app_name),
					notification.extras.getString(Notification.EXTRA_TITLE));
			assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
			seen.add(notification.extras.getString(Notification.EXTRA_TEXT));
		}
		// Set equality demands that each of the four texts appeared at least once in 200 reminders
		// and that no other text did.
		assertEquals(new HashSet<>(texts), seen);
	}

	@Test
	public void notificationOpensGameScreen() throws Exception {
		launch();
		Notification notification = remind(Robolectric.buildService(MyAlarmService.class).create());
		Intent content = shadowOf(notification.contentIntent).getSavedIntent();
		int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP;
		// Masks out unrelated flags, so only these three are required.
		assertEquals(flags, content.getFlags() & flags);
		notification.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(littleRamaActivity.class.getName(), opened.getComponent().getClassName());
		// Confirms the manifest resolves the reopened intent to the activity.
		assertEquals(littleRamaActivity.class.getName(),
				app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
	}
}
