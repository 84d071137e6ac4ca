/*
 * Turns crash reporting on or off from a boolean in the default shared preferences. start creates
 * the instance, keeps it in a static field, and init registers it as a preference listener. When
 * the flag is set, showNotification configures CrashHandler with a report URI, notification mode
 * and a bundle of resource ids, then installs it and sends stored reports. A later change of the
 * flag either repeats that setup or restores the default handler.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashNotifier implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	public static final String TAG = StringDecoder
			.decode("");

	//Configuration keys
	public static final String KEY_SMALL_ICON = StringDecoder
			.decode("");
	public static final String KEY_TICKER_TEXT = StringDecoder
			.decode("");
	public static final String KEY_TITLE = StringDecoder
			.decode("");
	public static final String KEY_TEXT = StringDecoder
			.decode("");
	public static final String KEY_ICON = StringDecoder
			.decode("");
	public static final String KEY_DIALOG_TITLE = StringDecoder
			.decode("");
	public static final String KEY_DIALOG_TEXT = StringDecoder
			.decode("");
	public static final String KEY_UNUSED_A = StringDecoder
			.decode("");
	public static final String KEY_UNUSED_B = StringDecoder
			.decode("");
	public static final String KEY_UNUSED_C = StringDecoder
			.decode("");
	public static final String KEY_ENABLED = StringDecoder
			.decode("");

	public static CrashNotifier instance; // the preferences hold their listeners only weakly
	public Context appContext = null;
	public SharedPreferences sharedPreferences = null;

	/**
	 * The instance is stored before init registers it as a listener, so the static reference keeps
	 * that listener reachable.
	 */
	public static void start(Context context) {
		CrashNotifier crashNotifier = new CrashNotifier();
		instance = crashNotifier;
		crashNotifier.init(context);
	}

	public final void init(Context context) {
		appContext = context;
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// A missing preference reads as true. If getBoolean throws, for example because the stored
		// value has another type, the flag stays false and the disabled branch runs.
		Boolean isEnabled = false;
		try {
			isEnabled = sharedPreferences.getBoolean(KEY_ENABLED, true);
		} catch (Exception ignored) {
		}
		if (isEnabled) {
			showNotification();
		} else {
			LogUtil.log(TAG, StringDecoder
					.decode("")
					+ appContext.getPackageName()
					+ StringDecoder
					.decode(""));
		}

	}

	/**
	 * These public, non-final hooks let a subclass change the reporting mode and the channel part
	 * of the report URI.
	 */
	public ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}

	public String getChannelName() {
		return StringDecoder
				.decode("");
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only the enabled key is handled. The value is read from the stored preferences rather
		// than the callback argument.
		if (KEY_ENABLED.equals(key)) {
			Boolean isEnabled = Boolean.FALSE;
			try {
				isEnabled = this.sharedPreferences.getBoolean(KEY_ENABLED, true);
			} catch (Exception ignored) {
			}
			if (isEnabled) {
				showNotification();
			} else {
				// Disabling only restores the handler that CrashHandler keeps as the default; the
				// URI, mode and extras set earlier are not cleared.
				CrashHandler crashHandler = CrashHandler.getInstance();
				crashHandler.restoreDefaultHandler();
			}
		}
	}

	public final void showNotification() {
		LogUtil.log(TAG, StringDecoder
				.decode("")
				+ appContext.getPackageName()
				+ StringDecoder
				.decode(""));
		// The URI, mode and extras are set before install, and install receives the application
		// context rather than the stored context.
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.setReportUri(getReportUri());
		crashHandler.setReportMode(getInteractionMode());
		crashHandler.setExtras(buildNotificationExtras());
		// 初始化上报器
		crashHandler.install(appContext.getApplicationContext());

		crashHandler.sendCrashReports();
	}

	public Uri getReportUri() {
		// The URI is built from a decoded prefix, the channel name and a decoded suffix.
		return Uri.parse(StringDecoder
				.decode("")
				+ getChannelName() + StringDecoder
				.decode(""));
	}

	/**
	 * Each key maps to a resource id: system drawables for the small and dialog icons, and this
	 * module's strings for ticker, titles and texts. The KEY_UNUSED entries and KEY_ENABLED are
	 * not written.
	 */
	public Bundle buildNotificationExtras() {
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
		bundle.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
		bundle.putInt(KEY_TITLE, R.string.crash_notif_title);
		bundle.putInt(KEY_TEXT, R.string.crash_notif_text);
		bundle.putInt(KEY_ICON, android.R.drawable.ic_dialog_info);
		bundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
		bundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
		return bundle;
	}
}
