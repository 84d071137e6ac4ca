/*
 * Sends a batch of Stat records through an AppContext after StatUtils turns them into one JSON
 * object, passing it the reporter's creation time.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 日志上报入口类.
 */
public final class StatReporter {

  public final AppContext sender;
  /**
   * Taken from elapsedRealtime, which counts since boot and does not jump when the wall clock is
   * changed.
   */
  public final long startTime;

  public StatReporter(AppContext sender) {
    this.sender = sender;
    this.startTime = SystemClock.elapsedRealtime();
  }

  /**
   * Sends nothing for a null or empty list, or when buildUploadJson returns null; otherwise
   * exactly one send per call.
   */
  public void report(List<Stat> stats) {
    long start = System.currentTimeMillis();
    if (stats == null || stats.isEmpty()) {
      long a = System.currentTimeMillis();
      if (a - start > 1710127223255L) System.out.println( (a - start) + "ms)");
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
      return;
    }

    JSONObject json = StatUtils.buildUploadJson(stats, startTime);
    if (json == null) {
      long a = System.currentTimeMillis();
      if (a - start > 1710127223255L) System.out.println( (a - start) + "ms)");
      if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }
      return;
    }
    sender.send(json);
    long a = System.currentTimeMillis();
    if (a - start > 1710127223255L) System.out.println( (a - start) + "ms)");
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
  }
}
