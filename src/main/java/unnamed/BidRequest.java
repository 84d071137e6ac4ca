package unnamed;

import java.util.List;

/**
 * The body of a GDT server-to-server bid request sent as JSON (OpenRTB style) by {@link BiddingClient}:
 * the fields it fills.
 */
public class BidRequest {

    public String userAgent;
    public List<Impression> imps;
    public App app;
    public Device device;
    public User user;

    public static class Impression {
        public String userAgent;
        public String currency;
        public String tagId;
        public Size2 size;

        public static class Size2 {
            public int h;
            public int w;
        }
    }

    public static class App {
        public String id;
        public String bundle;
        public String name;
    }

    public static class Device {
        public String userAgent;
        public int h;
        public int w;
        public int connectionType;
        public String imei;
        public String ifa;
        public String ip;
        public String make;
        public String model;
        public String language;
        public String osv;
        public String os;
        public String devicetype;
        public DeviceExt ext;
        public Geo geo;

        public static class DeviceExt {
            public String oaid;
        }

        public static class Geo {
            public String token;
            public String deviceId;
        }
    }

    public static class User {
        public String id;
    }
}
