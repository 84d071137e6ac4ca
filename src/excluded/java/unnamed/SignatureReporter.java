/*
 * Computes a hash of the app's signing certificate and sends it, with the app version and user ID,
 * to a server endpoint. reportSignature returns at once unless AppBootstrap.isDebugSession() is
 * true. Otherwise it gets the digest from getSignatureDigest, which parses the first package
 * signature as an X.509 certificate, hashes its encoding and formats the bytes through bytesToHex.
 * The JSON body goes out through EncryptedJsonApi with one retry, and the base URL depends on the
 * ad service's net mode. Any exception raised while building or sending the request is swallowed,
 * so the caller never sees a failure.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.xm.ark.base.services.IModuleSceneAdService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureReporter {
    public static void reportSignature(Context context) {
        long t0 = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1710127229320L) {
                System.out.println(d+"");
            }
            long t1 = System.currentTimeMillis();
            if (67108864L > t1) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        try {
            // The algorithm name comes from a decoded constant. If getSignatureDigest throws for
            // any reason, control jumps to the outer catch and no request is built.
            String signDigest = getSignatureDigest(context, StringDecoder.decode(""));
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), AppBootstrap.getAppVersion(AppBootstrap.getApplicationOrUtils()));
                params.put(StringDecoder.decode(""), AppBootstrap.getUserId());
                params.put(StringDecoder.decode(""), signDigest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
            // Net mode 0 selects the first base URL, and any other value selects the second.
            String baseUrl = (service.getNetMode() == 0) ? StringDecoder.decode("") : StringDecoder.decode("");
            // Joins the chosen base URL with two decoded path parts through concatWithSeparator.
            String url = DeviceParamsUtils.concatWithSeparator(baseUrl, StringDecoder.decode(""), StringDecoder.decode(""));
            ((EncryptedJsonApi) EncryptedJsonApi.newBuilder(context)
            .handleSuccess(url)
            .setParams(params)
            .setRetry(1)
            .onSuccess(response -> {
                long t2 = System.currentTimeMillis();
                // A missing status field reads as -1, so it takes the same branch as any value
                // other than 1.
                if (response.optInt(StringDecoder.decode(""), -1) == 1) {
                    StringDecoder.decode("");StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");StringDecoder.decode("");
                }
                long d2 = System.currentTimeMillis() - t2;
                if (d2 > 1710127229320L) {
                    System.out.println(d2+"");
                }
                for (int i = 0; i < 10; i++) {
                }
            }).onError(error -> {

                long t2 = System.currentTimeMillis();
                StringDecoder.decode("");StringDecoder.decode("");
                long d2 = System.currentTimeMillis() - t2;
                if (d2 > 1710127229320L) {
                    System.out.println(d2+"");
                }
                long t3 = System.currentTimeMillis();
                if (67108864L > t3) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }).build()).execute();
        } catch (Exception ignored) {    }


        long d3 = System.currentTimeMillis() - t0;
        if (d3 > 1710127229320L) {
            System.out.println(d3+"");
        }
        int random = 12;
        int value = 10;
        if (Math.floorDiv(random, value) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    /**
     * Only the first entry of packageInfo.signatures is used, and an empty array throws
     * ArrayIndexOutOfBoundsException. Failures in package lookup or certificate parsing, or an
     * unknown algorithm name, also throw to the caller.
     */
    public static String getSignatureDigest(Context context, String algorithm) throws Exception {
        long t0 = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;

        PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
        Signature[] sig = packageInfo.signatures;
        byte[] cert = sig[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);

        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        MessageDigest md = MessageDigest.getInstance(algorithm);
        // The hash covers the whole encoded certificate returned by getEncoded(), not just its
        // key.
        byte[] publicKey = md.digest(c.getEncoded());
        String digest = bytesToHex(publicKey);

        long d0 = System.currentTimeMillis() - t0;
        if (d0 > 1710127229320L) {
            System.out.println(d0+"");
        }
        long t1 = System.currentTimeMillis();
        if (t1 < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return digest;
    }

    /**
     * Formats bytes as two-character hex pairs joined by colons. Integer.toHexString sign-extends
     * negative bytes, so -1 gives "ffffffff" and only the last two characters "ff" are kept. A
     * single-digit result such as "a" for 10 gets a decoded prefix. For {0x1F, -1} the result is
     * "1F:FF", and an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        long t0 = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i]);
            int len = str.length();
            if (len == 1) {
                buffer.append(StringDecoder.decode("")).append(str);
            } else if (len > 2) {
                buffer.append(str.substring(len - 2, len));
            } else {
                buffer.append(str);
            }
            // The colon goes only between bytes, never after the last one.
            if (i < bytes.length - 1) {
                buffer.append(':');
            }
        }
        String s = buffer.toString().toUpperCase();

        long d1 = System.currentTimeMillis() - t0;
        if (d1 > 1710127229320L) {
            System.out.println(d1+"");
        }
        long t2 = System.currentTimeMillis();
        if (67108864L > t2) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }
}
