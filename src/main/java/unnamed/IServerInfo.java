/*
 * Binder interface that looks up three strings (token, name, address) by a string key.
 * Stub.asInterface hands back the local object when the binder lives in the same process and
 * otherwise wraps it in Proxy. Each Proxy method marshals the key into a Parcel, sends it with its
 * own transaction code and reads one string back. Interface descriptors are kept as hex strings
 * and recovered at run time by the decode helpers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServerInfo extends IInterface {

    public static abstract class Stub extends Binder implements IServerInfo {

         static {
             // Decoded once at class load; the result is not kept.
             decode("12525c1d13525e5d424f5b14145f4d415458525349585b5e4143580439537f4d415458727377725151585c49", 108);
         }

        /**
         * Turns each pair of hex characters into one byte, then undoes a chained XOR. The first
         * byte is XORed with 0x71, and every later byte is XORed with the previous decoded byte
         * and with mask. Example with made-up input "4171" and key 0x33: the bytes are 0x41 and
         * 0x71, mask is 0x01, the first byte becomes 0x30 and the second 0x30^0x71^0x01 = 0x40. A
         * trailing odd character is ignored. An empty string fails on bytes[0], and the catch
         * returns "".
         */
        public static String decode(String s, int key) {
            try {
                int length = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int offset = index << 1;
                    // Only lowercase hex is recognised; any other character gives indexOf -1 and
                    // yields a wrong byte instead of an exception.
                    int high = "0123456789abcdef".indexOf(chars[offset]) << 4;
                    bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[offset + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x32);
                bytes[0] ^= 0x71;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static IServerInfo getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null. The local lookup succeeds only for an object in the same
         * process registered under this descriptor; anything else, such as a remote binder, is
         * wrapped in a Proxy so calls go through transact.
         */
        public static IServerInfo asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(decode("12727c3d33727e7d626f7b34347f6d617478727369787b7e6163782419735f6d617478525357527171787c69", 76));
            return (localInterface == null || !(localInterface instanceof IServerInfo)) ? new Proxy(iBinder) : (IServerInfo) localInterface;
        }

        /**
         * Client side of the interface: holds the remote binder and turns each call into a Parcel
         * transaction.
         */
        public static final class Proxy implements IServerInfo {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Same hex-and-chained-XOR scheme as Stub.decode, but with 0x53 on the first byte and
             * key ^ 0x42 as the mask.
             */
            public static String decode(String s, int key) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int offset = index << 1;
                        int high = "0123456789abcdef".indexOf(chars[offset]) << 4;
                        bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[offset + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x42);
                    bytes[0] ^= 0x53;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getServerToken(String s) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor;
                    descriptor = decode("30585617195854574845511e1e55474b5e525859435251544b49520e335975474b5e5278797d785b5b525643", 22);
                    // The interface token lets the receiving side check that the Parcel was meant
                    // for this interface before reading the key.
                    data.writeInterfaceToken(descriptor);
                    data.writeString(s);
                    // The reply is read when the transaction went through or when no default
                    // implementation exists; readException rethrows any exception the remote side
                    // wrote.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String string = reply.readString();
                        reply.recycle();
                        data.recycle();
                        return string;
                    }
                    IServerInfo defaultImpl = Stub.getDefaultImpl();
                    String serverToken= defaultImpl.getServerToken(s);
                    reply.recycle();
                    data.recycle();
                    return serverToken;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }


            @Override
            public final String getServerName(String s) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor;
                    descriptor = decode("301a14555b1a16150a07135c5c1705091c101a1b01101316090b104c711b3705091c103a3b3f3a1919101401", 84);
                    data.writeInterfaceToken(descriptor);
                    data.writeString(s);
                    // Transaction code 2 selects the name lookup; the receiving side must use the
                    // same numbering (2 name, 3 token, 4 address).
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String string = reply.readString();
                        reply.recycle();
                        data.recycle();
                        return string;
                    }
                    IServerInfo defaultImpl = Stub.getDefaultImpl();
                    String serverName= defaultImpl.getServerName(s);
                    reply.recycle();
                    data.recycle();
                    return serverName;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }


            @Override
            public final String getServerAddress(String s) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor;
                    descriptor = decode("305b55141a5b57544b46521d1d5644485d515b5a40515257484a510d305a7644485d517b7a7e7b5858515540", 21);
                    data.writeInterfaceToken(descriptor);
                    data.writeString(s);
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String string = reply.readString();
                        reply.recycle();
                        data.recycle();
                        return string;
                    }
                    IServerInfo defaultImpl = Stub.getDefaultImpl();
                    String serverAddress= defaultImpl.getServerAddress(s);
                    reply.recycle();
                    data.recycle();
                    return serverAddress;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }
        }
    }

    /**
     * Each method sends the key and returns the single string the remote side writes into the
     * reply.
     */
    String getServerToken(String key) throws RemoteException;  // 3

    String getServerName(String key) throws RemoteException;  // 2

    String getServerAddress(String key) throws RemoteException;  // 4
}
