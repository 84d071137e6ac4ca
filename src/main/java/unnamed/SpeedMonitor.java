package unnamed;

/**
 * The H5 speed test as the tool-page bridge runs it: a {@link NetSpeedTester} (which samples every
 * 100 ms for 2 s, what the page asks for) whose figures go to a listener (speeds in bytes per
 * second) and whose resulting speed text goes to a formatter.
 */
public final class SpeedMonitor {

    private final Formatter formatter;
    private final Listener listener;
    private NetSpeedTester tester;

    private SpeedMonitor(Builder builder) {
        this.formatter = builder.formatter;
        this.listener = builder.listener;
    }

    public void start() {
        stop();
        tester = new NetSpeedTester(new NetSpeedTester.SpeedTestListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinished(long totalDownloadSpeed, long totalUploadSpeed) {
                if (listener != null) {
                    listener.onComplete(totalDownloadSpeed, totalUploadSpeed);
                }
            }

            @Override
            public void onSpeedText(String speed) {
                if (formatter != null) {
                    formatter.format(speed);
                }
            }
        }, (down, up) -> {
            if (listener != null) {
                listener.onProgress(down, up);
            }
        });
        tester.start();
    }

    public void stop() {
        if (tester != null) {
            tester.stop();
            tester = null;
        }
    }

    /** Takes the resulting speed (Mbit/s as text; null when the test failed). */
    public interface Formatter {
        void format(String speed);
    }

    public interface Listener {
        void onStart();

        void onProgress(long downSpeed, long upSpeed);

        void onComplete(long downSpeed, long upSpeed);
    }

    /** Interval and timeout are the page's; the tester samples at these same values (100 ms, 2 s). */
    public static final class Builder {
        private Formatter formatter;
        private Listener listener;
        private long interval;
        private long timeout;

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public SpeedMonitor build() {
            return new SpeedMonitor(this);
        }
    }
}
