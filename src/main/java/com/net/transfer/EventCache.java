/*
 * Holds a shared JSON array of event records, reached through SingletonHolder.INSTANCE and capped
 * at 100 by both methods. loadEvents puts records parsed from a JSON string in front of the cached
 * ones. addEvent builds a timestamped record on a pool thread and, once SessionConfig.initialized
 * is set, saves the whole array through the client state under key 23.
 */
package com.net.transfer;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.calvevan.app.StringDecoder;

public class EventCache {

	/**
	 * loadEvents replaces this array wholesale, and addEvent's task appends to it.
	 */
	public JSONArray events = new JSONArray();

	public void loadEvents(String eventInfoStr) {
		try {
			// Null or empty input leaves the cache unchanged. Malformed JSON is logged and also
			// leaves it unchanged, because events is reassigned only after both loops succeed.
			if (TextUtils.isEmpty(eventInfoStr)) {
				return;
			}
			JSONArray eventInfoJSONArray = new JSONArray(eventInfoStr);
			// New events first, then the cached ones, at most 100 in total.
			JSONArray arrayTmp = new JSONArray();
			int i;
			for (i = 0; i < eventInfoJSONArray.length(); ++i) {
				if (arrayTmp.length() >= 100) {
					break;
				}
				arrayTmp.put(eventInfoJSONArray.get(i));
			}

			// Example: 80 incoming records plus 50 cached ones keep all 80 incoming, then the
			// first 20 cached; the remaining 30 are dropped.
			for (i = 0; i < events.length() && arrayTmp.length() < 100; ++i) {
				arrayTmp.put(events.get(i));
			}

			events = arrayTmp;
		} catch (JSONException exception) {
			Logger.logError(exception);
		}

	}

	public void addEvent(String eventId, String category, String data) {
		try {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					try {
						// When the cache is full, the new event is discarded and only the current
						// size is logged.
						if (events.length() >= 100) {
							Logger.logVerbose(StringDecoder.decode("") + events.length());
						} else {
							long time = System.currentTimeMillis();
							JSONObject event = new JSONObject();
							event.put(StringDecoder.decode(""), time);
							event.put(StringDecoder.decode(""), eventId);
							event.put(StringDecoder.decode(""), category);
							event.put(StringDecoder.decode(""), data);
							events.put(event);
							Logger.logVerbose(StringDecoder.decode("") + event.toString());
							// Before initialization, the event stays in memory only. It is written
							// out with the whole array on a later successful add.
							if (SessionConfig.initialized) {
								Logger.logVerbose(StringDecoder.decode("") + events.toString());
								ClientHolder.Holder.INSTANCE.state.saveValue(23, events.toString(), true);
							}
						}
					} catch (Throwable e) {
						Logger.logError(e);
					}

				}
			};
			try {
				AtomicInteger threadCounter = ThreadPools.threadCounter;
				// If submission fails, the error is logged and the event is never recorded.
				ThreadPools.InstanceHolder.instance.taskExecutor.execute(task);
			} catch (Throwable e) {
				Logger.logError(e);
			}
		} catch (Throwable e) {
			Logger.logError(e);
		}

	}

	/**
	 * The instance is created on the first access to INSTANCE, through JVM class initialization.
	 */
	public static final class SingletonHolder {
		public static final EventCache INSTANCE = new EventCache();
	}
}
