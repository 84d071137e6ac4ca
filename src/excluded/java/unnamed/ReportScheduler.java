/*
 * Collects statistics through CacheRefreshWorker and runs its default check on a named Handler 15
 * seconds after a schedule request, with at most one run pending. The worker gets this object as
 * its callback target, and the constructor, report and flush feed it. schedule sets the flag and
 * posts this Runnable; run clears the flag and asks for the default check, so a later schedule can
 * post again.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ReportScheduler implements Flusher, Runnable, ProgressListener {
    public final CacheRefreshWorker manager;
    /**
     * TimeUnit converts 15 seconds to 15000 ms, the wait between a schedule call and the run it
     * posts.
     */
    public static final long delayMillis = TimeUnit.SECONDS.toMillis(15);
    /**
     * Set from the moment a run is posted until that run starts; volatile so a write on one thread
     * is seen by a read on another, such as the handler thread.
     */
    public volatile boolean scheduled;
    public Handler handler;

    /**
     * The handler must be assigned before schedule(1) posts to it; construction ends with a
     * refresh, a check with argument 1 and one delayed run.
     */
    public ReportScheduler(AppContext context) {
        this.manager = new CacheRefreshWorker(context, this);
        this.handler = StatUtils.createNamedHandler(StringDecoder.decode(""));
        this.manager.requestRefresh();
        this.manager.requestCheck(1);
        this.schedule(1);
    }

    /**
     * Requests the default check at once and leaves any pending delayed run in place.
     */
    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        this.manager.requestDefaultCheck();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127223254L) {
            System.out.println(elapsed + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // Cleared before the check, so a schedule call made while the check runs posts a fresh run
        // instead of being ignored.
        this.scheduled = false;
        this.manager.requestDefaultCheck();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127223254L) {
            System.out.println(elapsed + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void schedule(int reason) {
        long start = System.currentTimeMillis();
        StringBuilder firstMessage = new StringBuilder(StringDecoder.decode(""));
        firstMessage.append(reason);
        String firstText = firstMessage.toString();
        StatUtils.logError(firstText);
        // Only one delayed run is pending at a time
        if(this.scheduled) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127223254L) {
                System.out.println(elapsed + "ms)");
            }
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            // Example: two reports 5 s apart both call schedule; the first posts a run 15 s later,
            // the second sees the flag set and posts nothing, so one run covers both.
            this.scheduled = true;
            StringBuilder secondMessage = new StringBuilder(StringDecoder.decode(""));
            secondMessage.append(reason);
            String secondText = secondMessage.toString();
            StatUtils.logError(secondText);
            this.handler.postDelayed(this, delayMillis);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127223254L) {
                System.out.println(elapsed + "ms)");
            }
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Hands the JSON to the worker's upload request without scheduling a run.
     */
    public void enqueue(JSONObject json) {
        long start = System.currentTimeMillis();
        this.manager.requestUpload(json);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127223254L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Saves the stat, requests a check with argument 20, then makes sure a delayed run is pending,
     * logging reason 3.
     */
    @Override
    public void report(String data, JSONObject json) {
        long start = System.currentTimeMillis();
        this.manager.saveStat(data, json);
        this.manager.requestCheck(20);
        this.schedule(3);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127223254L) {
            System.out.println(elapsed + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
