/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager, keyed by an int request
 * id, and calls an AlarmListener when one fires. The constructor registers an inner receiver for
 * the given action. Each schedule call builds a PendingIntent that carries the request id as an
 * extra, and stores an AlarmEntry under that id in a SparseArray. When the broadcast arrives, the
 * receiver looks up the entry. It drops one-shot entries and, on API 19 and up, re-arms repeating
 * ones one interval later, then calls the listener. cancel removes both the system alarm and the
 * entry.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
	/**
	 * The receiver falls back to this id when an intent carries no request-id extra.
	 */
	public static final int INVALID_ID = -1;
	/**
	 * Extra key under which both schedule methods store the request id.
	 */
	private static final String EXTRA_REQUEST_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

	private Context context;
	private AlarmManager alarmManager = null;
	private AlarmReceiver receiver = null;
	/**
	 * One entry per request id; scheduling an id again replaces its earlier entry.
	 */
	private SparseArray<AlarmEntry> alarms = new SparseArray<AlarmEntry>();
	private String action;

	/**
	 * The receiver is registered right away, so broadcasts of the action reach this instance from
	 * construction on.
	 */
	public AlarmScheduler(Context context, String action) {
		this.context = context;
		this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		this.receiver = new AlarmReceiver();
		this.action = action;
		registerReceiver();
	}

	private void registerReceiver() {
		long startTime = System.currentTimeMillis();
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			context.registerReceiver(receiver, filter);
		} finally {
			// Like most methods here, this prints the elapsed milliseconds only when they exceed
			// the constant limit.
			long duration = System.currentTimeMillis() - startTime;
			long limit = 1716171616486L;
			if (duration > limit)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
	}

	/**
	 * A null listener throws before anything is scheduled. Any other exception is printed and
	 * swallowed, so a failed call leaves no entry. Example: with initialDelay 5000 and interval
	 * 60000, the first broadcast is due at now plus 5 s.
	 */
	public void scheduleRepeating(int requestId, long initialDelay, long interval, boolean wakeup, AlarmListener listener) {
		long startTime = System.currentTimeMillis();
		if (listener == null) {
			IllegalArgumentException e = new IllegalArgumentException(
					StringDecoder.decode(
							new byte[]{},
							new byte[]{}));
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1716171616486L)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
			throw e;
		}
		try {
			Intent intent = new Intent(action);
			intent.putExtra(EXTRA_REQUEST_ID, requestId);
			// The request id doubles as the PendingIntent request code. With FLAG_UPDATE_CURRENT,
			// rescheduling the same id reuses that PendingIntent and refreshes its extras.
			PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent pintent = PendingIntent.getBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pintent, context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The start time is wall-clock based, so changing the device clock moves the alarm.
			long startTimeInMillis = System.currentTimeMillis() + initialDelay;
			int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			// the alarm itself is always set as RTC_WAKEUP; the requested type is only kept in the entry
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// This alarm fires only once; repetition on API 23 and up depends on the receiver
				// re-arming it.
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTimeInMillis, pintent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// The alarm fires once somewhere inside a window that starts at startTimeInMillis
				// and lasts one interval; the receiver then re-arms it.
				alarmManager.setWindow(AlarmManager.RTC_WAKEUP, startTimeInMillis, interval, pintent);
			} else {
				// Below API 19 the system repeats the alarm itself, and the receiver does not
				// re-arm it.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeInMillis, interval, pintent);
			}
			// The entry is stored only after the alarm was set, so isScheduled stays false if
			// setting threw.
			AlarmEntry entry = new AlarmEntry(pintent, listener, true, type, interval);
			alarms.put(requestId, entry);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long duration = System.currentTimeMillis() - startTime;
		long constX = 1716171616487L;
		if (duration > constX)
		{
			System.out.println(duration +
					StringDecoder.decode(
							new byte[]{},
							new byte[]{}));
		}
	}

	/**
	 * A null listener throws inside the outer try, so the timing block still runs before the
	 * exception leaves. Unlike the repeating path, the requested wakeup type is passed straight to
	 * the alarm.
	 */
	public void scheduleOnce(int requestId, long initialDelay, boolean wakeup, AlarmListener listener) {
		long startTime = System.currentTimeMillis();
		try {
			if (listener == null)
			{
				throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			try {
				Intent intent = new Intent(action);
				intent.putExtra(EXTRA_REQUEST_ID, requestId);
				PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				PendingIntent pintent = PendingIntent.getBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				PushAutoTrackHelper.hookPendingIntentGetBroadcast(pintent, context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				long startTimeInMillis = System.currentTimeMillis() + initialDelay;
				int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
				alarmManager.set(type, startTimeInMillis, pintent);
				// repeat is false, so the receiver removes this entry when it fires; type and
				// interval stay zero.
				AlarmEntry entry = new AlarmEntry(pintent, listener, false, 0, 0);
				alarms.put(requestId, entry);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long constX = 1716171616486L;
			if (duration > constX)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
	}

	/**
	 * An unknown id does nothing; a known one is cancelled through the PendingIntent stored at
	 * scheduling time.
	 */
	public void cancel(int requestId) {
		long startTime = System.currentTimeMillis();
		try {
			AlarmEntry entry = alarms.get(requestId);
			if (entry != null) {
				alarmManager.cancel(entry.pendingIntent);
				alarms.remove(requestId);
			}
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long limit = 1716171616487L;
			if (duration > limit)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
	}

	/**
	 * Answers from the map only; a fired one-shot alarm has already been removed, so this returns
	 * false for it.
	 */
	public boolean isScheduled(int requestId) {
		long startTime = System.currentTimeMillis();
		try {
			return alarms.get(requestId) != null;
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long limit = 1716171616487L;
			if (duration > limit)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
	}

	public void cancelAll() {
		long startTime = System.currentTimeMillis();
		try {
			// Walks the map by index and cancels each stored PendingIntent with the alarm service.
			for (int i = 0; i < alarms.size(); i++) {
				AlarmEntry entry = alarms.valueAt(i);
				alarmManager.cancel(entry.pendingIntent);
			}
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long constX = 1716171616486L;
			if (duration > constX)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
	}

	/**
	 * repeat decides between removal and re-arming on delivery, and interval sets the re-arm
	 * delay.
	 */
	public class AlarmEntry {
		public PendingIntent pendingIntent;
		public AlarmListener listener;
		public boolean repeat;
		public int type;
		public long interval;

		public AlarmEntry(PendingIntent pendingIntent, AlarmListener listener, boolean repeat, int type, long interval) {
			this.pendingIntent = pendingIntent;
			this.listener = listener;
			this.repeat = repeat;
			this.type = type;
			this.interval = interval;
		}
	}

	/**
	 * Called from the receiver, which runs on the main thread because registration passes no
	 * handler.
	 */
	public interface AlarmListener {
		void onAlarm(int requestId);
	}

	public class AlarmReceiver extends BroadcastReceiver {
		/**
		 * The private constructor means only the enclosing scheduler creates receivers.
		 */
		private AlarmReceiver() {}

		@Override
		public void onReceive(Context context, Intent intent) {
			long startTime = System.currentTimeMillis();
			try {
                PushAutoTrackHelper.onBroadcastReceiver(AlarmReceiver.this,context,intent);
				String action = intent.getAction();
				// Broadcasts for any other action are ignored.
				if (getAction(AlarmScheduler.this).equals(action)) {
					int requestId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
					// The cast is needed because getAlarms returns a raw SparseArray.
					AlarmEntry entry = (AlarmEntry) getAlarms(AlarmScheduler.this).get(requestId);
					if (entry != null) {
						// A one-shot entry is removed before the listener runs, so the listener
						// can schedule the same id again.
						if (!entry.repeat) {
							getAlarms(AlarmScheduler.this).remove(requestId);
						} else {
							// Re-arming counts from delivery time. Example: delivered at T with
							// interval 60000, the next alarm is due at T plus 60000, so delivery
							// delays add up. Failures are ignored, and the listener still runs.
							try {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
									getAlarmManager(AlarmScheduler.this)
									      .setExactAndAllowWhileIdle(
											  AlarmManager.RTC_WAKEUP,
											  System.currentTimeMillis() + entry.interval,
											  entry.pendingIntent);
								} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
									getAlarmManager(AlarmScheduler.this)
									      .setWindow(
											  AlarmManager.RTC_WAKEUP,
											  System.currentTimeMillis() + entry.interval,
											  entry.interval,
											  entry.pendingIntent);
								}
							} catch (Throwable ignore) {
							}
						}
						entry.listener.onAlarm(requestId);
					}
				}
			} finally {
				long duration = System.currentTimeMillis() - startTime;
				long limit = 1716171616486L;
				if (duration > limit)
				{
					System.out.println(duration +
							StringDecoder.decode(
									new byte[]{},
									new byte[]{}));
				}
			}
		}
	}

    /**
     * Static accessor that lets the inner receiver reach the scheduler's alarm service.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
		long startTime = System.currentTimeMillis();
		try {
			return alarmScheduler.alarmManager;
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long constX = 1716171616487L;
			if (duration > constX)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
	}

    /**
     * Static accessor returning the live entry map, not a copy.
     */
    public static SparseArray getAlarms(AlarmScheduler alarmScheduler) {
		long startTime = System.currentTimeMillis();
		try {
			return alarmScheduler.alarms;
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long constX = 1716171616487L;
			if (duration > constX)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
    }

    /**
     * Static accessor for the action the receiver filters on.
     */
    public static String getAction(AlarmScheduler alarmScheduler) {
		long startTime = System.currentTimeMillis();
		try {
			return alarmScheduler.action;
		} finally {
			long duration = System.currentTimeMillis() - startTime;
			long limit = 1716171616487L;
			if (duration > limit)
			{
				System.out.println(duration +
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
    }

}
