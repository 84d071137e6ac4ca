/*
 * Builds a server-to-server ad bid request from app, screen, network and device details and hands
 * the parsed GDTS2SBiddingBean.Resp, or an error message, to a LoadCallback. bid picks one of two
 * transports based on the AdConfigFactory enabled flag. bidViaVolley fills a BidRequest object
 * tree, serialises it to JSON, POSTs it through Volley and maps the JSON reply field by field into
 * the protobuf response builders. bidFallback builds a protobuf Req directly and sends it with
 * ProtobufNetRequest, which hands back an already typed Resp. Results come back through the
 * callback, not as return values, and one shared instance comes from the static holder.
 */
package unnamed;

import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.calvevan.app.StringDecoder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network controller for bid calls; it keeps no per-request state, so the single shared instance
 * can serve overlapping bids, each with its own callback.
 */
public final class BiddingClient extends BaseNetController {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, and the JVM
     * makes that initialisation happen once even under concurrent access.
     */
    public static class InstanceHolder {
        public static final BiddingClient INSTANCE = new BiddingClient();

        public static BiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            BiddingClient instance;
            instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127224008L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return instance;
        }
    }

    /**
     * Entry point for callers; it delegates to InstanceHolder, so the first call here is what
     * triggers construction.
     */
    public static BiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        BiddingClient instance;
        instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224008L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * The application context from AppBootstrap goes to BaseNetController; bidFallback later
     * passes the inherited mContext to ProtobufNetRequest.
     */
    public BiddingClient() {
        super(AppBootstrap.getApplicationOrUtils());
    }

    /**
     * ip is used only on the Volley path. The fallback path drops it and sends userId as the buyer
     * id in Ext rather than as a user id, so the two paths do not carry the same data.
     */
    public void bid(String appId, String tagId, String userId, String ip, LoadCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so switching it takes effect on the next bid without
        // rebuilding the client.
        if (AdConfigFactory.getInstance().enabled()) {
            bidViaVolley(appId, tagId, userId, ip, callback);
        } else {
            bidFallback(appId, tagId, userId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224008L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Fills the request in the order impression, app, device, user, then sends it. The device and
     * impression values are read at call time, and each call builds a new request.
     */
    public final void bidViaVolley(String appId, String tagId, String userId, String ip, LoadCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        bidRequest.userAgent = Machine.getUserAgentWeb();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.userAgent = Machine.getUserAgentWeb();
        impression.currency = StringDecoder.decode("");
        impression.tagId = tagId;
        BidRequest.Impression.Size2 size = new BidRequest.Impression.Size2();
        // Impression size uses the app screen height and width, while the device block below mixes
        // full screen height with app screen width; keep these sources apart when editing.
        size.h = ScreenUtils.getAppScreenHeight();
        size.w = ScreenUtils.getAppScreenWidth();
        impression.size = size;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.imps = impressions;
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = Machine.getUserAgentWeb();
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        // Maps network type to a numeric connection code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6,
        // and 0 for any other type. No type yields 3. On 4G, for example, the chain reaches the
        // fifth branch and stores 6. bidFallback repeats this mapping, so change both together.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.imei = Machine.getIMEI(AppBootstrap.getApplicationOrUtils());
        // ifa carries the same IMEI value, passed through ProtobufUtils.toNonNullString.
        device.ifa = ProtobufUtils.toNonNullString(device.imei);
        device.ip = ip;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.language = StringDecoder.decode("");
        device.osv = Build.VERSION.RELEASE;
        device.os = StringDecoder.decode("");
        device.devicetype = StringDecoder.decode("");
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = StringDecoder.decode("");
        device.ext = deviceExt;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        // In this JSON shape the OAID travels as geo.token and the Android ID as geo.deviceId. The
        // protobuf path puts both in DeviceExt instead.
        geo.token = AdCoreConfig.getInstance().getOaid();
        geo.deviceId = NetSeverUtils.getAndroidId(AppBootstrap.getApplicationOrUtils());
        device.geo = geo;
        bidRequest.device = device;
        BidRequest.User user = new BidRequest.User();
        user.id = userId;
        bidRequest.user = user;
        String url = StringDecoder.decode("");
        try {
            // fastjson turns the bean into a string, and org.json parses it back because Volley's
            // JsonObjectRequest takes an org.json JSONObject body. A parse failure here jumps to
            // the outer catch.
            JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));
            // Log text is built but never emitted
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            String bodyLine = StringDecoder.decode("") + requestJson.toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // POST with the JSON body. The success lambda parses the reply, and the error lambda
            // reports a message; each path ends in exactly one callback call.
            JsonObjectRequest request =
                    new JsonObjectRequest(Request.Method.POST,
                            url,
                            requestJson
                            ,
                            response -> {
                                long callbackStart = System.currentTimeMillis();
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                String responseUrlLine = StringDecoder.decode("") + url;
                                StringDecoder.decode("");
                                String responseBodyLine = StringDecoder.decode("") + response.toString();
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                try {
                                    // Top-level fields use optString with a non-null default, so
                                    // missing keys become empty strings and never reach the
                                    // protobuf setters as null.
                                    GDTS2SBiddingBean.Resp.Builder responseBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                            .setId(response.optString(StringDecoder.decode(""), ""))
                                            .setBidid(response.optString(StringDecoder.decode(""), ""))
                                            .setCur(response.optString(StringDecoder.decode(""), ""))
                                            .setToken(response.optString(StringDecoder.decode(""), ""))
                                            .setNbr(response.optString(StringDecoder.decode(""), ""));
                                    // A missing, non-array or empty seat bid array is not an
                                    // error: the response is delivered with no seat bids.
                                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(""));
                                    if (seatBids != null && seatBids.length() > 0) {
                                        for (int i = 0; i < seatBids.length(); i++) {
                                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                                            // optJSONObject returns null for entries that are not
                                            // objects, and those entries are skipped rather than
                                            // failing the parse.
                                            if (seatBidJson != null) {
                                                // A seat bid is added even when its bid array is
                                                // missing or empty, so the response can contain seat
                                                // bids with no bids.
                                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                        .setSeat(seatBidJson.optString(StringDecoder.decode(""), ""));
                                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(""));
                                                if (bids != null && bids.length() > 0) {
                                                    for (int j = 0; j < bids.length(); j++) {
                                                        JSONObject bidJson = bids.optJSONObject(j);
                                                        if (bidJson != null) {
                                                            // Price is read as a string and parsed with
                                                            // Double.parseDouble. A non-numeric value throws
                                                            // NumberFormatException, which lands in the catch
                                                            // below and fails the whole response, not just this
                                                            // bid. When a bid omits h or w, the height or width
                                                            // sent in the request is used; for example, a device
                                                            // height of 2340 becomes the bid's h.
                                                            GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                                    .setLurl(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setNurl(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setId(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setImpid(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setCid(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setCrid(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setBundle(bidJson.optString(StringDecoder.decode(""), ""))
                                                                    .setH(bidJson.optInt(StringDecoder.decode(""), bidRequest.device.h))
                                                                    .setW(bidJson.optInt(StringDecoder.decode(""), bidRequest.device.w))
                                                                    .build();
                                                            seatBidBuilder.addBid(bid);
                                                        }
                                                    }
                                                }
                                                responseBuilder.addSeatbid(seatBidBuilder.build());
                                            }
                                        }
                                    }

                                    // Delivered only after every seat bid and bid has been built.
                                    callback.onSuccess(responseBuilder.build());
                                } catch (Exception e) {
                                    // Any failure while mapping the reply becomes onError. The
                                    // message may be null when the exception has none.
                                    callback.onError(e.getMessage());
                                }
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1710127224008L) {
                                    System.out.println(callbackElapsed + "");
                                }
                                for (int i = 0; i < 10; i++) {

                                }
                            }, error -> {
                        // The error listener starts from a default message and replaces it with
                        // the Volley error's message when an error object is present; that message
                        // may itself be null.
                        long callbackStart = System.currentTimeMillis();
                        String message = StringDecoder.decode("");
                        if (error != null) {
                            message = error.getMessage();
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        String errorUrlLine = StringDecoder.decode("") + url;
                        StringDecoder.decode("");
                        String errorMessageLine = StringDecoder.decode("") + message;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Called once per failed request, after the log lines are assembled.
                        callback.onError(message);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1710127224008L) {
                            System.out.println(callbackElapsed + "");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
            // Adding the request to NetWorker's queue only schedules it; the network call and the
            // callbacks happen later.
            NetWorker.getRequestQueue(AppBootstrap.getApplicationOrUtils()).add(request);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224008L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Protobuf variant. buyerId goes into Ext, there is no user block or IP, and the response
     * arrives already typed, so no field-by-field mapping is needed.
     */
    public final void bidFallback(String appId, String tagId, String buyerId, LoadCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same network-to-code table as the Volley path: for example, wifi gives 2 and an unknown
        // type gives 0.
        int connectionType =
                networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET ? 1 :
                        networkType == NetworkUtils.NetworkType.NETWORK_WIFI ? 2 :
                                networkType == NetworkUtils.NetworkType.NETWORK_2G ? 4 :
                                        networkType == NetworkUtils.NetworkType.NETWORK_3G ? 5 :
                                                networkType == NetworkUtils.NetworkType.NETWORK_4G ? 6 : 0;
        // Nullable inputs go through ProtobufUtils.toNonNullString before reaching generated
        // setters, since protobuf-java string setters reject null.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(ProtobufUtils.toNonNullString(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(ProtobufUtils.toNonNullString(appId)).setBundle(ProtobufUtils.toNonNullString(AppUtils.getAppPackageName())).setName(ProtobufUtils.toNonNullString(AppUtils.getAppName())).build();
        // The impression carries a Video size from the app screen dimensions, matching the
        // Impression size in the JSON path.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode("")).setTagid(ProtobufUtils.toNonNullString(tagId)).setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // The device message repeats the JSON path's sources: full screen height with app screen
        // width, IMEI as ifa, and make, model and OS version from Build. OAID and Android ID sit
        // in DeviceExt, and Geo holds only a country.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(ProtobufUtils.toNonNullString(Machine.getUserAgentWeb())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType).setIfa(ProtobufUtils.toNonNullString(Machine.getIMEI(AppBootstrap.getApplicationOrUtils()))).setMake(ProtobufUtils.toNonNullString(Build.MANUFACTURER)).setModel(ProtobufUtils.toNonNullString(Build.MODEL)).setOsv(ProtobufUtils.toNonNullString(Build.VERSION.RELEASE)).setOs(StringDecoder.decode("")).setDevicetype(StringDecoder.decode("")).setLanguage(StringDecoder.decode("")).setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(ProtobufUtils.toNonNullString(AdCoreConfig.getInstance().getOaid())).setAndroidId(ProtobufUtils.toNonNullString(NetSeverUtils.getAndroidId(AppBootstrap.getApplicationOrUtils()))).build()).build();
        // The default Resp instance tells ProtobufNetRequest which message type to parse the reply
        // into. The URL is joined from getHost3 and two path parts through NetSeverUtils.getUrl.
        ProtobufNetRequest<GDTS2SBiddingBean.Resp> request = ProtobufNetRequest.requestBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build())
                .Url(NetSeverUtils.getUrl(
                        NetSeverUtils.getHost3(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                .Method(Request.Method.POST)
                .Success(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // The JsonFormat rendering of the response is produced only in debug builds,
                    // so release builds skip that cost.
                    if (AdCoreConfig.isDebug()) {
                        StringDecoder.decode("");
                        // Log text is built but never emitted
                        String responseLine = StringDecoder.decode("") + new JsonFormat().printToString(resp);
                    }
                    // The response is passed on exactly as ProtobufNetRequest parsed it, with no
                    // field checks.
                    callback.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710127224008L) {
                        System.out.println(callbackElapsed + "");
                    }
                    for (int i = 0; i < 10; i++) {

                    }
                })
                .Fail(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // The error's message is forwarded as is and may be null.
                    callback.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710127224008L) {
                        System.out.println(callbackElapsed + "");
                    }
                    boolean beforeEpochLimit = 67108864L > System.currentTimeMillis();
                    if (beforeEpochLimit) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                })
                .build();
        // Sends the request; the outcome arrives through the Success or Fail lambdas above, which
        // each call the callback once.
        request.request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224008L) {
            System.out.println(elapsed + "");
        }
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns null, so BaseNetController gets no function name from this class; bidFallback builds
     * its URL explicitly instead.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224008L) {
            System.out.println(elapsed + "");
        }
        boolean beforeEpochLimit = 67108864L > System.currentTimeMillis();
        if (beforeEpochLimit) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }
}
