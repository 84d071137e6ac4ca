/*
 * Chooses, once when the class loads, a way to read a device identifier based on the upper-cased
 * manufacturer name, and supplies the strategies behind that choice. Each strategy implements
 * IdSource. Service strategies bind to a remote service through ServiceConnector, wait up to one
 * second on a shared latch for its binder, then send a Binder transaction through RemoteIdService
 * and read back a string. Provider strategies query or call a content provider instead. Results
 * and availability flags are cached in fields, several of them static and so shared by every
 * instance of a class and its subclasses. For service strategies, isSupported must run before
 * getId, because getId only returns the cached value (null at first) until isSupported has bound a
 * connection.
 */
package com.net.transfer;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.calvevan.app.StringDecoder;

public class DeviceIdHelper {
    public static Context            appContext;
    public static volatile DeviceIdHelper instance;
    public static boolean            initialized;

    /**
     * Set only by the static initializer; stays null when the manufacturer matches no known entry,
     * so callers must check for null before use.
     */
    public static final IdSource source;

    // Picks the ID source matching the device manufacturer.
    static {
        // toUpperCase() without an argument uses the default locale, so the comparison strings
        // must match that form.
        String str = Build.MANUFACTURER.toUpperCase();
        // 65535 (the largest char) marks "no match" and, since no case of the second switch uses
        // it, leads to the default branch.
        char c = 65535;
        // The hash is only a fast pre-filter and equals() confirms the match. If equals fails,
        // control falls through to the next case's comparison, and c keeps 65535 unless some
        // equals check succeeds.
        switch (str.hashCode()) {
            case -2053026509:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 0;
                    break;
                }
            case -1881642058:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 1;
                    break;
                }
            case -1712043046:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 2;
                    break;
                }
            case -1706170181:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 3;
                    break;
                }
            case -1134767290:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 4;
                    break;
                }
            case -602397472:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 5;
                    break;
                }
            case 89198:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 6;
                    break;
                }
            case 89200:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 7;
                    break;
                }
            case 2018896:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 8;
                    break;
                }
            case 2255112:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 9;
                    break;
                }
            case 2432928:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 10;
                    break;
                }
            case 2634924:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 11;
                    break;
                }
            case 68924490:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 12;
                    break;
                }
            case 73239724:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 13;
                    break;
                }
            case 74632627:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 14;
                    break;
                }
            case 77852109:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 15;
                    break;
                }
            case 630905871:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 16;
                    break;
                }
            case 1670208650:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 17;
                    break;
                }
            case 1972178256:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 18;
                    break;
                }
            case 2141820391:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 19;
                    break;
                }
        }
        // Maps the match index to a strategy, and several indices share one strategy class; for
        // example, index 9 or 11 gives a UriIdSource.
        switch (c) {
            case 0:
            case 6:
            case 7:
            case 16:
                source = new DefaultServiceIdSource();
                break;
            case 1:
            case 5:
            case 10:
                source = new SignatureIdSource();
                break;
            case 2:
                source = new SecondServiceIdSource();
                break;
            case 3:
            case 4:
            case 15:
                source = new ReflectionIdSource();
                break;
            case 8:
                source = new EncodedServiceIdSource();
                break;
            case 9:
            case 11:
                source = new UriIdSource();
                break;
            case 12:
            case 18:
            case 19:
                source = new ThirdServiceIdSource();
                break;
            case 13:
                source = new ProviderSignatureSource();
                break;
            case 14:
                source = new BundleProviderIdSource();
                break;
            case 17:
                source = new AltServiceIdSource();
                break;
            default:
                source = null;
                break;
        }
    }

    /**
     * Contract shared by all strategies. isSupported may have side effects (service strategies
     * bind there), isAvailable checks for an installed package or provider and caches the answer,
     * and getId returns the identifier, or null or empty when none could be read.
     */
    public interface IdSource {
        String getId(Context context);

        boolean isAvailable(Context context);

        boolean isSupported(Context context);
    }

    /**
     * Loads a class by name at run time and calls one of its methods, which takes a Context,
     * reflectively.
     */
    public static class ReflectionIdSource implements IdSource {
        /**
         * Static, so all instances share it; once it is non-empty, getId returns it without any
         * reflection.
         */
        public static String cachedId;
        public Class<?>      implClass = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @SuppressLint("PrivateApi")
        @Override
        public boolean isAvailable(Context context) {
            try {
                // Stores the loaded class for getId, so this must succeed first. If it has not,
                // getId hits a null implClass, the catch runs, and the result is null.
                implClass = Class.forName(StringDecoder.decode(""));
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public String getId(Context context) {
            if (!TextUtils.isEmpty(cachedId)) {
                return cachedId;
            }
            try {
                Object implInstance = implClass.newInstance();
                // String.valueOf turns a null return into the non-empty text "null", which is then
                // cached like any other value.
                cachedId = String.valueOf(implClass
                        .getMethod(StringDecoder.decode(""), Context.class)
                        .invoke(implInstance, context));
            } catch (Throwable e) {
                // Clearing the cache on failure lets the next call try again.
                cachedId = null;
            }
            return cachedId;
        }
    }

    public static class BundleProviderIdSource implements IdSource {
        public boolean available = false;
        public boolean checked   = false;
        public String  cachedId  = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public boolean isAvailable(Context context) {
            // Caches the first completed check per instance. A null context returns false without
            // setting checked, so a later call retries.
            if (checked) {
                return available;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = DeviceUtils2.getPackageManager(context);
                // A null PackageManager counts as unavailable; otherwise the provider must resolve
                // by its authority.
                available = (pm != null)
                        ? pm.resolveContentProvider(StringDecoder.decode(""),
                                                    0) != null
                        : false;
            } catch (Throwable e) {
                available = false;
            }
            checked = true;
            return available;
        }

        @Override
        public String getId(Context context) {
            try {
                // Queries the provider only while nothing is cached.
                if (TextUtils.isEmpty(cachedId)) {
                    Uri uri = Uri.parse(StringDecoder.decode(""));
                    Bundle bundle;
                    // On API 17 and later the call goes through an acquired ContentProviderClient,
                    // which is then released.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ContentProviderClient client = context.getContentResolver()
                                .acquireContentProviderClient(uri);
                        if (client != null) {
                            bundle = client.call(StringDecoder.decode(""), null, null);
                            try {
                                // On API 24 and later the release step is invoked reflectively by
                                // name; failures there are ignored so the bundle already read is
                                // still used.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Class.forName(StringDecoder.decode(""))
                                            .getMethod(StringDecoder.decode(""))
                                            .invoke(client);
                                } else {
                                    client.release();
                                }
                            } catch (Throwable e) {}
                        } else {
                            bundle = null;
                        }
                    } else {
                        // Before API 17 the ContentResolver performs the call directly.
                        bundle = context.getContentResolver()
                                .call(uri, StringDecoder.decode(""), null, null);
                    }
                    // No bundle means no answer, so the still-empty cached value is returned.
                    if (bundle == null) {
                        return cachedId;
                    }
                    // The status defaults to -1 when the key is missing, and the identifier is
                    // accepted only when the status is exactly 0.
                    int code = bundle.getInt(StringDecoder.decode(""), -1);
                    if (code == 0) {
                        cachedId = bundle.getString(StringDecoder.decode(""));
                    }
                }
            } catch (Throwable e) {
                // Any failure clears the cache so a later call retries.
                cachedId = null;
            }
            return cachedId;
        }
    }

    /**
     * Same as the other service strategies, except that each constructor string passes through
     * Base64 after StringDecoder, and the transaction code is 2.
     */
    public static class EncodedServiceIdSource extends ServiceIdSource {
        public EncodedServiceIdSource() {
            super(decode(StringDecoder.decode("")),
                  decode(StringDecoder.decode("")),
                  decode(StringDecoder.decode("")),
                  decode(StringDecoder.decode("")));
        }

        public static String decode(String encoded) {
            // Flag 0 is Base64.DEFAULT, and the bytes become a String in the platform default
            // charset.
            return new String(Base64.decode(encoded, 0));
        }

        @Override
        public int getType() {
            // Returned as the Binder transaction code in ServiceIdSource.getId.
            return 2;
        }
    }

    public static class DefaultServiceIdSource extends ServiceIdSource {
        public DefaultServiceIdSource() {
            // The null class name makes isSupported bind by package alone, and the null action
            // sets no intent action.
            super(StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  null,
                  StringDecoder.decode(""));
        }
    }

    public static class SecondServiceIdSource extends ServiceIdSource {
        public SecondServiceIdSource() {
            // Binds by package with no action, like DefaultServiceIdSource but with its own
            // target.
            super(StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  null,
                  StringDecoder.decode(""));
        }
    }

    public static class ThirdServiceIdSource extends ServiceIdSource {
        public ThirdServiceIdSource() {
            // Null class name and a non-null action, so the intent carries the package plus an
            // action.
            super(StringDecoder.decode(""),
                  null,
                  StringDecoder.decode(""),
                  StringDecoder.decode(""));
        }
    }

    public static class AltServiceIdSource extends ServiceIdSource {
        public AltServiceIdSource() {
            super(StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  null,
                  StringDecoder.decode(""));
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * The only service strategy that sends arguments: it fills the transaction with the app's own
     * package name, its signing certificate digest and an extra action string.
     */
    public static class SignatureIdSource extends ServiceIdSource {
        public String signatureHash;
        public String packageName2;

        public SignatureIdSource() {
            super(StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  StringDecoder.decode(""),
                  StringDecoder.decode(""));
        }

        @Override
        public String getAction() {
            // Sent inside the transaction; the action given to the constructor is used separately,
            // on the bind intent.
            return StringDecoder.decode("");
        }

        @Override
        public String getPackageName(Context context) {
            if (TextUtils.isEmpty(packageName2)) {
                // Cached per instance after the first lookup.
                packageName2 = context.getPackageName();
            }
            return packageName2;
        }

        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignatureHash(Context context) {
            if (!TextUtils.isEmpty(signatureHash)) {
                return signatureHash;
            }
            try {
                if (TextUtils.isEmpty(packageName2)) {
                    packageName2 = context.getPackageName();
                }
                // Only the first signature is hashed, so a package with several signers yields the
                // digest of signatures[0].
                Signature[] signatures = PackageInfoUtils.getPackageInfo(packageName2,
                                                                         PackageManager.GET_SIGNATURES).signatures;
                if (signatures != null && signatures.length > 0) {
                    byte[] bytes = MessageDigest.getInstance(StringDecoder.decode(""))
                            .digest(signatures[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : bytes) {
                        // Makes two-digit lowercase hex: OR-ing with 256 forces three hex digits
                        // and the substring drops the leading 1; for example b = 0x0A gives 0x10A,
                        // "10a", "0a", and b = -1 gives 0x1FF, "1ff", "ff".
                        sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                    }
                    signatureHash = sb.toString();
                    return signatureHash;
                }
                // With no signatures the hash stays unset and null is returned, so nothing is
                // written for it in the parcel.
                return signatureHash;
            } catch (Throwable e) {
                return signatureHash;
            }
        }
    }

    /**
     * Turns the asynchronous bindService callback into a blocking call: bind waits on the latch
     * until onServiceConnected stores the binder and counts down.
     */
    public static class ServiceConnector implements ServiceConnection {
        public IBinder          mBinder;
        public String           mDescriptor;
        public CountDownLatch   mLatch;
        public RemoteIdService mService;

        public ServiceConnector(String descriptor, CountDownLatch latch) {
            mDescriptor = descriptor;
            mLatch = latch;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
            mBinder = null;
        }

        public boolean bind(Context context, Intent intent) {
            // An existing proxy means an earlier bind succeeded, so no new binding is made.
            if (mService != null) {
                return true;
            }
            try {
                boolean bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // The await result is ignored. A true return only means bindService accepted the
                // request, and mService stays null if no binder arrived within the second.
                mLatch.await(1L, TimeUnit.SECONDS);
                RemoteIdService idService;
                if (mBinder != null) {
                    // A service in the same process returns its own interface object, which is
                    // used directly; any other binder is wrapped in a RemoteIdService proxy.
                    IInterface localInterface = mBinder.queryLocalInterface(mDescriptor);
                    RemoteIdService localService =
                            (localInterface != null && (localInterface instanceof
                                    RemoteIdService)) ? (RemoteIdService) localInterface : null;
                    if (localService == null) {
                        idService = new RemoteIdService(mBinder, mDescriptor);
                        mService = idService;
                        return bound;
                    }
                    idService = localService;
                } else {
                    idService = null;
                }
                mService = idService;
                return bound;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                mBinder = iBinder;
                mLatch.countDown();
            } catch (Throwable e) {}
        }
    }

    /**
     * Minimal hand-written Binder proxy that sends one transaction and reads one string reply.
     */
    public static class RemoteIdService implements IInterface {
        public String descriptorimpl;
        public IBinder remote;

        public RemoteIdService(IBinder iBinder, String descriptor) {
            remote = iBinder;
            descriptorimpl = descriptor;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        public String callRemote(String packageName, String signatureHash, String action, int code) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result;
            try {
                // The interface token comes first; then only non-empty arguments are written, in a
                // fixed order, so the parcel layout depends on which values are present.
                data.writeInterfaceToken(descriptorimpl);
                if (!TextUtils.isEmpty(packageName)) {
                    data.writeString(packageName);
                }
                if (!TextUtils.isEmpty(signatureHash)) {
                    data.writeString(signatureHash);
                }
                if (!TextUtils.isEmpty(action)) {
                    data.writeString(action);
                }
                // The code comes from getType (1 or 2); flag 0 makes the call synchronous, so
                // reply is filled when transact returns.
                remote.transact(code, data, reply, 0);
                // Rethrows any exception the remote side wrote; the catch turns it into an empty
                // result.
                reply.readException();
                result = reply.readString();
            } catch (Throwable e) {
                try {
                    data.recycle();
                    reply.recycle();
                } catch (Exception recycleError) {
                }
                // Empty rather than null, which ServiceIdSource.getId treats as "no identifier"
                // and keeps the binding.
                result = "";
            }
            return result;
        }
    }

    public static class ProviderSignatureSource extends ContentProviderIdSource {
        public ProviderSignatureSource() {
            // The empty path is appended after the authority when getId builds the query URI.
            super(StringDecoder.decode(""), "");
        }

        @Override
        public boolean isAvailable(Context context) {
            // Accepts a provider that resolves by authority; otherwise it falls back to querying a
            // fixed URI and reading one column.
            if (super.isAvailable(context)) {
                available = true;
            } else {
                try {
                    Cursor cursor = context.getContentResolver()
                            .query(Uri.parse(StringDecoder.decode("")),
                                   null,
                                   null,
                                   new String[]{StringDecoder.decode("")},
                                   null);
                    if (cursor == null) {
                        // These early returns skip setting checked, so the probe runs again on the
                        // next call.
                        return false;
                    }
                    // The moveToFirst result is not checked; on an empty cursor the read below
                    // throws, and the catch returns false.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                    if (columnIndex >= 0) {
                        String value = cursor.getString(columnIndex);
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        // Available only when the column holds one exact expected value.
                        available = StringDecoder.decode("").equals(value);
                    } else {
                        available = false;
                    }
                } catch (Throwable e) {
                    available = false;
                    return false;
                }
            }
            checked = true;
            return available;
        }

        @Override
        public String getId(Context context) {
            // Sets the array that the parent passes as selection arguments, then reuses the
            // parent's query.
            projection = new String[]{StringDecoder.decode("")};
            return super.getId(context);
        }
    }

    public static class UriIdSource extends ContentProviderIdSource {
        /**
         * Uses the parent's query unchanged with a decoded authority and path and no selection
         * arguments.
         */
        public UriIdSource() {
            super(StringDecoder.decode(""),
                  StringDecoder.decode(""));
        }
    }

    /**
     * Its availability and identifier caches are static, so every subclass shares one result. The
     * latch is also static, with a count of 1, so after the first connection anywhere, later waits
     * return at once.
     */
    public static class ServiceIdSource implements IdSource {
        public static boolean      available;
        public static String       cachedId;
        public static boolean      checked;
        public static final CountDownLatch connectedLatch = new CountDownLatch(1);
        public final String        action;
        public       ServiceConnector connection;
        public final String        interfaceDescriptor;
        public final String        packageName;
        public final String        className;

        /**
         * The package name is required, because both isSupported and isAvailable return false when
         * it is empty. The class name and action are optional, and the descriptor is used for the
         * interface token and the local-interface lookup.
         */
        public ServiceIdSource(String packageName, String className, String action, String interfaceDescriptor) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.interfaceDescriptor = interfaceDescriptor;
        }

        /**
         * Default Binder transaction code; subclasses override it with 2.
         */
        public int getType() {
            return 1;
        }

        /**
         * These three hooks return null by default, so RemoteIdService writes only the interface
         * token.
         */
        public String getPackageName(Context context) {
            return null;
        }

        public String getSignatureHash(Context context) {
            return null;
        }

        public String getAction() {
            return null;
        }

        @Override
        public boolean isSupported(Context context) {
            // Binding happens here as a side effect, and getId depends on it. One connector is
            // created per instance and reused.
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (connection == null) {
                connection = new ServiceConnector(interfaceDescriptor, connectedLatch);
            }
            Intent intent = new Intent();
            // With a class name the intent targets that exact component; without one it is limited
            // to the package.
            if (TextUtils.isEmpty(this.className)) {
                intent.setPackage(packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, this.className));
            }
            if (!TextUtils.isEmpty(this.action)) {
                intent.setAction(this.action);
            }
            return connection.bind(context, intent);
        }

        @Override
        public String getId(Context context) {
            if (!TextUtils.isEmpty(cachedId)) {
                return cachedId;
            }
            ServiceConnector serviceConnector = connection;
            // Without a bound proxy there is nothing to call, so the static cache (null at first)
            // is returned.
            if (serviceConnector == null || serviceConnector.mService == null) {
                return cachedId;
            }
            try {
                cachedId = connection.mService.callRemote(getPackageName(context),
                                                          getSignatureHash(context),
                                                          getAction(),
                                                          getType());
                // An empty reply keeps the binding so a later getId can try again; only a
                // non-empty identifier leads to unbinding.
                if (TextUtils.isEmpty(cachedId)) {
                    return cachedId;
                }
                if (connection != null) {
                    context.unbindService(connection);
                }
                return cachedId;
            } catch (Throwable e) {
                return cachedId;
            }
        }

        @Override
        public boolean isAvailable(Context context) {
            // Static flag, so the first completed check by any subclass answers for all of them.
            if (checked) {
                return available;
            }
            if (context == null || TextUtils.isEmpty(packageName)) {
                available = false;
            } else {
                PackageInfo packageInfo;
                try {
                    // Flag 0 requests no extra package details; a version code of at least 1
                    // counts as installed.
                    packageInfo = PackageInfoUtils.getPackageInfo(packageName, 0);
                    // On API 28+ the result is returned without being cached.
                    if (Build.VERSION.SDK_INT >= 28) {
                        return packageInfo != null && packageInfo.getLongVersionCode() >= 1;
                    }
                } catch (Throwable e) {
                    return false;
                }
                // Below API 28 the int versionCode is used, and the answer is cached in the static
                // fields.
                available = packageInfo != null && packageInfo.versionCode >= 1;
            }
            checked = true;
            return available;
        }
    }

    public static class ContentProviderIdSource implements IdSource {
        /**
         * Static, so the value found by any provider subclass, including ProviderSignatureSource's
         * override, is shared, while checked is kept per instance.
         */
        public static boolean available;
        public static String cachedId;
        /**
         * Passed as selectionArgs in getId; it stays null unless a subclass sets it.
         */
        public String[] projection;
        public boolean  checked = false;
        public String   authority;
        public String   path;

        public ContentProviderIdSource(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (checked) {
                return available;
            }
            if (context == null) {
                // A null context answers false without setting checked, so a later call retries.
                return false;
            }
            try {
                PackageManager pm = DeviceUtils2.getPackageManager(context);
                // Available when the authority resolves to an installed provider; a null
                // PackageManager means unavailable.
                available = (pm != null) ? pm.resolveContentProvider(authority, 0) != null : false;
            } catch (Throwable e) {
                available = false;
            }
            checked = true;
            return available;
        }

        @Override
        public String getId(Context context) {
            if (!TextUtils.isEmpty(cachedId)) {
                return cachedId;
            }
            // The URI is a decoded prefix, the authority, a decoded separator, then the path,
            // joined in that order.
            Uri uri = Uri.parse(Strings.builder(StringDecoder.decode("")).append(authority)
                    .append(StringDecoder.decode("")).append(path).toString());
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, projection, null);
                if (cursor != null) {
                    // The moveToFirst result is not checked; if the cursor is empty the read
                    // throws and the catch leaves cachedId null.
                    cursor.moveToFirst();
                    cachedId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                }
            } catch (Throwable e) {
                cachedId = null;
            } finally {
                // Closing in finally releases the cursor on every path, including failed reads.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return cachedId;
        }
    }
}
