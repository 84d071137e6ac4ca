package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network speed test: downloads the test file for a short time, measuring the download speed from the
 * bytes read and the upload speed from the device's sent-bytes counter (bytes per second).
 * Every interval it reports the current speeds, at the end their averages and the download speed in
 * Mbit/s as text. A failed test reports no speed text (null) and -1 for both speeds.
 */
public final class NetSpeedTester {

    public interface SpeedTestListener {
        void onStart();

        void onFinished(long totalDownloadSpeed, long totalUploadSpeed);

        void onSpeedText(String speed);
    }

    public interface TrafficListener {
        void onTraffic(long totalDownlodSpeed, long totalUploadSpeed);
    }

    /** The test file's address. */
    private static final String TEST_URL = StringDecoder.decode("");
    /** Sampling interval and length of the test (the values the H5 speed test asks for). */
    private static final long INTERVAL_MILLIS = 100L;
    private static final long TIMEOUT_MILLIS = 2000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SpeedTestListener listener;
    private final TrafficListener trafficListener;
    private volatile boolean stopped;

    public NetSpeedTester(@NonNull SpeedTestListener listener, @NonNull TrafficListener trafficListener) {
        this.listener = listener;
        this.trafficListener = trafficListener;
    }

    public void start() {
        stopped = false;
        new Thread(this::run, NetSpeedTester.class.getSimpleName()).start();
    }

    public void stop() {
        stopped = true;
    }

    private void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(TEST_URL).openConnection();
            connection.setConnectTimeout((int) TIMEOUT_MILLIS);
            connection.setReadTimeout((int) TIMEOUT_MILLIS);
            InputStream in = connection.getInputStream();
            post(listener::onStart);

            long start = SystemClock.elapsedRealtime();
            long sampleStart = start;
            long sentAtStart = sentBytes();
            long sentAtSample = sentAtStart;
            long read = 0;
            long readInSample = 0;
            byte[] buffer = new byte[8192];
            long now = start;
            while (!stopped && now - start < TIMEOUT_MILLIS) {
                int n = in.read(buffer);
                if (n < 0) {
                    break;
                }
                read += n;
                readInSample += n;
                now = SystemClock.elapsedRealtime();
                if (now - sampleStart >= INTERVAL_MILLIS) {
                    long sent = sentBytes();
                    long down = perSecond(readInSample, now - sampleStart);
                    long up = perSecond(sent - sentAtSample, now - sampleStart);
                    post(() -> trafficListener.onTraffic(down, up));
                    sampleStart = now;
                    sentAtSample = sent;
                    readInSample = 0;
                }
            }
            long elapsed = SystemClock.elapsedRealtime() - start;
            long down = perSecond(read, elapsed);
            long up = perSecond(sentBytes() - sentAtStart, elapsed);
            post(() -> {
                listener.onFinished(down, up);
                listener.onSpeedText(String.valueOf(down * 8 / 1024.0 / 1024.0));
            });
        } catch (IOException | RuntimeException e) {
            post(() -> {
                listener.onSpeedText(null);
                trafficListener.onTraffic(-1, -1);
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static long sentBytes() {
        long sent = TrafficStats.getTotalTxBytes();
        return sent == TrafficStats.UNSUPPORTED ? 0 : sent;
    }

    private static long perSecond(long bytes, long millis) {
        return Math.max(0, bytes) * 1000 / Math.max(1, millis);
    }

    /** Callbacks reach the listeners on the main thread, and none after {@link #stop()}. */
    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!stopped) {
                callback.run();
            }
        });
    }
}
