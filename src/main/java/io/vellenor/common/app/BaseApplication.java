/*
 * Base Application that tracks open activities, holds the signed-in user's fields and settings in
 * memory, runs an upgrade hook when the stored version name changes, and owns the process shutdown
 * path. onCreate checks the version and registers a connectivity receiver. Activities report
 * themselves through addActivity and removeActivity, so finishAllActivities and exit can close
 * them. exit finishes activities, runs onBeforeExit, stops the main service and may kill the
 * process. The uncaught-exception path shows a toast for two seconds before calling exit.
 */
package io.vellenor.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import io.vellenor.common.enums.DeviceType;
import io.vellenor.common.enums.RuntimeStatus;
import io.vellenor.common.log.Logger;
import io.vellenor.common.sql.DatabaseHelper;
import io.vellenor.common.sql.SQLiteCreator;
import io.vellenor.common.sql.SQLiteHelper;
import io.vellenor.common.sql.SQLiteUpdater;
import io.vellenor.common.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

@SuppressWarnings({"UnusedDeclaration", "BooleanMethodIsAlwaysInverted"})
public abstract class BaseApplication extends Application {
	private static final String TAG = "BaseApplication";

	public static BaseApplication sApplicationContext;

	// Looper of the thread that shows the uncaught-exception toast; that thread sets it, and the
	// delayed exit thread quits and clears it.
	private Looper mLooper;

	/**
	 * The currently active activity.
	 */
	public volatile Activity mCurrentActivity = null;

	/**
	 * The stack top class.
	 */
	private volatile Class<?> mStackTopClass;

	/**
	 * Holds current database name.
	 */
	private String mDbName = null;

	private String mUserId;
	private String mUserText;
	private String mUserAccount;
	private String mUserPassword;

	private int mUserType;

	// Per-user settings keyed by name; ConcurrentHashMap rejects null keys and values, so
	// setUserSetting with a null throws.
	private ConcurrentHashMap<String, Object> mUserSettingMap = new ConcurrentHashMap<>();

	private volatile RuntimeStatus mRuntimeStatus = RuntimeStatus.NORMAL;

	/**
	 * Indicates whether the application is in the background.
	 */
	private volatile boolean mIsBackground = false;

	/**
	 * Indicates whether a notification is needed when going to the background.
	 */
	private boolean mNeedNotificationToBack = true;

	// Once-only guards: mShowUncaughtMessage keeps a second crash from showing another toast, and
	// mCalledExit makes repeated exit calls return at once.
	private volatile boolean mShowUncaughtMessage = false;
	private volatile boolean mCalledExit = false;

	/**
	 * The number of milliseconds to wait before application automatic quit because the uncaught exception.
	 */
	private static final int WAIT_TIME_BEFORE_UNEXPECTED_QUIT = 2 * 1000;

	// Static, so every instance shares the one set of live activities; CopyOnWriteArraySet ignores
	// duplicate adds.
	protected static final CopyOnWriteArraySet<Activity> mActivitySet = new CopyOnWriteArraySet<Activity>();

	private BaseBroadcastReceiver mNetworkChangeReceiver;

	private float mDynamicScale;

	/**
	 * 标识：在主线程异常中非正常退出。
	 */
	private static final String FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD = "FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD";

	private static final String APP_BASE_SHARED_PREFERENCES = "BaseConfig";

	@Override
	public void onCreate() {
		super.onCreate();

		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				BaseApplication.this.uncaughtException(thread, ex);
			}
		});

		SharedPreferences preferences = getBaseSharedPreferences();
		// The empty default means a first run with no stored version also differs from the current
		// name, and reaches onUpgrade with previousVersion "".
		String oldVersion = preferences.getString("Version", "");
		String newVersion = Util.getApplicaionVersionName(this);
		if (!newVersion.equals(oldVersion)) {
			// Example: stored "1.2" and installed "1.3" calls onUpgrade("1.2", "1.3") and then
			// stores "1.3". The version is written only after onUpgrade returns, so the hook runs
			// once per version change.
			this.onUpgrade(oldVersion, newVersion);

			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("Version", newVersion);
			// commit writes synchronously, before the receiver is registered.
			editor.commit();
		}

		registerReciver();
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Every two-argument registerReceiver call on the application, including those from
		// BaseService, goes through here. With a null or empty permission any sender may deliver;
		// otherwise senders must hold getBroadcastPermission().
		String broadcastPermission = this.getBroadcastPermission();
		if (Util.isNullOrEmpty(broadcastPermission)) {
			// RECEIVER_EXPORTED is defined only from TIRAMISU, so older releases use the overloads
			// without flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				return super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
			} else {
				return super.registerReceiver(receiver, filter);
			}
		} else {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
				return super.registerReceiver(receiver, filter, broadcastPermission, null, Context.RECEIVER_EXPORTED);
			} else {
				return super.registerReceiver(receiver, filter, broadcastPermission, null);
			}
		}
	}

	public abstract DeviceType getDeviceType();
	public abstract int getIcon();
	public abstract String getName();

	/**
	 * 获取广播权限设置。
	 *
	 * @return 返回平台的权限。
	 */
	public abstract String getBroadcastPermission();

	public int getAppType() {
		return -1;
	}

	public String getDbName() {
		return mDbName;
	}

	public void setDbName(String dbName) {
		mDbName = dbName;
	}

	// Returning null from getUncaughtMessage makes the crash path exit without a toast;
	// getOutOfMemoryMessage replaces it only for OutOfMemoryError and only when non-null.
	protected String getUncaughtMessage() {
		return null;
	}

	protected String getOutOfMemoryMessage() {
		return null;
	}

	// region Database

	public abstract SQLiteCreator getSQLiteCreator();
	public abstract SQLiteUpdater getSQLiteUpdater();
	public SQLiteHelper getSQLiteHelper() {
		return DatabaseHelper.getInstance(this);
	}

	protected void onUpgrade(String previousVersion, String currentVersion) {
	}

	// Disposes the shared SQLiteHelper only when a creator is configured.
	public void disposeDatabase() {
		if (getSQLiteCreator() != null) {
			if (Build.VERSION.SDK_INT >= Integer.MAX_VALUE) {
				return;
			}
			SQLiteHelper sqliteHelper = getSQLiteHelper();
			if (sqliteHelper != null) {
				sqliteHelper.dispose();
			}
		}
	}

	public SharedPreferences getBaseSharedPreferences() {
		return this.getSharedPreferences(APP_BASE_SHARED_PREFERENCES, Context.MODE_PRIVATE);
	}

	// endregion

	// region MainActivity and SignInActivity

	public Class<?> getMainActivityClass() {
		return null;
	}

	public Class<? extends Activity> getSignInActivityClass() {
		return null;
	}

	public Class<? extends BaseMainService> getMainServiceClass() {
		return null;
	}

	// endregion

	// region State Saving/Restoring

	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}

	public void setCurrentActivity(Activity currentActivity) {
		mCurrentActivity = currentActivity;
	}

	public Class<?> getStackTopClass() {
		return mStackTopClass;
	}

	public void setStackTopClass(Class<?> stackTopClass) {
		mStackTopClass = stackTopClass;
	}

	// Records the activity as current as well as tracking it. removeActivity does not reset
	// mCurrentActivity, so it can still point at a removed activity.
	public void addActivity(Activity activity) {
		if (activity == null) return;

		setCurrentActivity(activity);

		mActivitySet.add(activity);
	}

	public void removeActivity(Activity activity) {
		if (activity == null) return;

		mActivitySet.remove(activity);
	}

	/**
	 * finish all the activity
	 */
	public final void finishAllActivities() {
		List<Activity> activityList;

		// Works on a copy, so removeActivity inside the loop does not change the collection being
		// iterated.
		synchronized (mActivitySet) {
			activityList = new ArrayList<Activity> (mActivitySet);
		}

		for (Activity activity : activityList) {
			removeActivity(activity);
			activity.finish();
		}
		// Cleared because every tracked activity has been finished.
		mCurrentActivity = null;
	}

	/**
	 * finish all the activity except the activities in the exceptActivities
	 * @param exceptActivities exceptActivities
	 */
	public final void finishAllActivities(Activity... exceptActivities) {
		List<Activity> activityList;

		synchronized (mActivitySet) {
			activityList = new ArrayList<Activity> (mActivitySet);
		}

		// A call with no arguments resolves to the no-arg overload instead. Excepted activities
		// are dropped from the copy, not from the set, so they stay tracked; mCurrentActivity is
		// left unchanged even if it was finished.
		if (exceptActivities != null) {
			for (Activity exceptActivity : exceptActivities) {
				activityList.remove(exceptActivity);
			}
		}

		for (Activity activity : activityList) {
			removeActivity(activity);
			activity.finish();
		}
	}

	public final Activity getActivityForActivity(Class<?> activityClass) {
		List<Activity> activityList;
		synchronized (mActivitySet) {
			activityList = new ArrayList<Activity> (mActivitySet);
		}

		for (Activity activity : activityList) {
			// Matches on class name, not instance, and returns the first match in set order;
			// returns null when no tracked activity has that class.
			if (activity.getClass().getName().equals(activityClass.getName())) {
				return activity;
			}
		}

		return null;
	}

	public CopyOnWriteArraySet<Activity> getActivitySet() {
		return mActivitySet;
	}

	public String getUserId_2() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public String getUserText() {
		return mUserText;
	}

	public void setUserText(String userText) {
		mUserText = userText;
	}

	public String getUserAccount() {
		return mUserAccount;
	}

	public void setUserAccount(String userAccount) {
		mUserAccount = userAccount;
	}

	public String getUserPassword() {
		return mUserPassword;
	}

	public void setUserPassword(String userPassword) {
		mUserPassword = userPassword;
	}

	public int getUserType() {
		return mUserType;
	}

	public void setUserType(int userType) {
		mUserType = userType;
	}

	@SuppressWarnings("unchecked")
	public <T> T getUserSetting(String key) {
		return (T)mUserSettingMap.get(key);
	}

	public void setUserSetting(String key, Object value) {
		mUserSettingMap.put(key, value);
	}

	public RuntimeStatus getRuntimeStatus() {
		return mRuntimeStatus;
	}

	public void setRuntimeStatus(RuntimeStatus mRuntimeStatus) {
		this.mRuntimeStatus = mRuntimeStatus;
	}

	/**
	 * @return the mDynamicScale
	 */
	public float getDynamicScale() {
		return mDynamicScale;
	}

	/**
	 * @param mDynamicScale the mDynamicScale to set
	 */
	public void setDynamicScale(float mDynamicScale) {
		this.mDynamicScale = mDynamicScale;
	}

	public boolean isBackground() {
		return mIsBackground;
	}

	public void setBackground(boolean isBackground) {
		this.mIsBackground = isBackground;
	}

	public boolean isNeedNotificationToBack() {
		return mNeedNotificationToBack;
	}

	public void setNeedNotificationToBack(boolean needNotificationToBack) {
		this.mNeedNotificationToBack = needNotificationToBack;
	}

	public final void exit(Object... args) {
		// Later calls, including those from the crash path, return immediately.
		if (mCalledExit) return;
		mCalledExit = true;

		try {
			finishAllActivities();
		} catch (Exception ex) {
			Logger.e(TAG, "Failed to finish all activities.", ex);
		}

		try {
			onBeforeExit(args);
		} catch (Exception ex) {
			Logger.e(TAG, "onBeforeExit error.", ex);
		}

		// result stays false when no main service class is set, so the process is killed.
		boolean result = false;
		Class<? extends BaseMainService> mainServiceClass = getMainServiceClass();
		if (mainServiceClass != null) {
			Intent intent = new Intent(this, mainServiceClass);
			// stopService is true only when a running service was stopped; in that case the
			// process is left alive.
			result = stopService(intent);
		}

		// A single argument equal to FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD, ignoring case, forces
		// the kill. Example: exit("FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD") with a running service
		// still reaches killProcess.
		if (args != null && args.length == 1 && args[0] instanceof String) {
			String flag = (String)args[0];
			if ("FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD".equalsIgnoreCase(flag)) {
				result = false;
			}
		}

		if (!result) {
			// The Logger is stopped before the process is killed.
			Logger.stop();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	// Default teardown unregisters the network receiver; an override that skips super leaves it
	// registered.
	protected void onBeforeExit(Object... args) {
		unRegisterReciver();
	}

	public void restoreData(Activity activity) {}

	// endregion

	// region Uncaught

	private void uncaughtException(Thread thread, Throwable ex) {
		Logger.e(TAG, "Thread name is : " + thread.getName(), ex);

		// Whether the crash happened on the main looper's thread decides the flag passed to exit.
		boolean isUiThread = (thread == Looper.getMainLooper().getThread());
		boolean isOutOfMemory = (ex instanceof java.lang.OutOfMemoryError);

		showUncaughtMessage(isUiThread, isOutOfMemory);
	}

	private void showUncaughtMessage(final boolean isUiThread, boolean isOutOfMemory) {
		// Show message if it's not show message before.
		if (mShowUncaughtMessage) return;
		mShowUncaughtMessage = true;

		final String msg = getUncaughtMessage();
		// With no message, exit at once without a toast.
		if (msg == null) {
			exit(isUiThread ? FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD : null);
			return;
		}

		String message = msg;
		if (isOutOfMemory) {
			String oomMessage = getOutOfMemoryMessage();
			if (oomMessage != null) {
				message = oomMessage;
			}
		}

		final String showMessage = message;

		// Timer thread: waits WAIT_TIME_BEFORE_UNEXPECTED_QUIT (2000 ms) so the toast can be seen,
		// then quits the toast thread's looper and calls exit. An interrupted sleep just exits
		// early.
		new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(WAIT_TIME_BEFORE_UNEXPECTED_QUIT);
				} catch (InterruptedException ex) {
				}

				if (mLooper != null) {
					try {
						mLooper.quit();
					} catch (Exception ex) {
					} finally {
						mLooper = null;
					}
				}

				BaseApplication.this.exit(isUiThread ? FLAG_UNCAUGHT_EXCEPTION_IN_UI_THREAD : null);
			}
		}.start();

		// Toast thread: a Toast needs a Looper on its thread, so this thread prepares one and
		// publishes it in mLooper for the timer thread. It then blocks in loop() until quit.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				mLooper = Looper.myLooper();

				Toast toast = Toast.makeText(BaseApplication.this.getApplicationContext(), showMessage, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

				Looper.loop();
			}
		}.start();
	}

	// endregion

	private void registerReciver() {

		// checkUser returns true, so the base receiver never blanks the action for this receiver,
		// whether or not a user is set.
		mNetworkChangeReceiver = new BaseBroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				if ("android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(intent.getAction())) {
				}
			}

			@Override
			protected boolean checkUser(Context context, Intent intent) {
				return true;
			}
		};

		IntentFilter networkIntentFilter = new IntentFilter();
		networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		// Goes through the registerReceiver override above, so the broadcast permission rule
		// applies.
		registerReceiver(mNetworkChangeReceiver, networkIntentFilter);
	}

	private void unRegisterReciver() {
		if (mNetworkChangeReceiver != null) {
			// Nulled after unregistering, so a second call skips unregisterReceiver.
			unregisterReceiver(mNetworkChangeReceiver);
			mNetworkChangeReceiver = null;
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
		// by then.
		MultiDex.install(this);
	}

	public int getNavigationBackgroundColor() {
		return -1;
	}
}
