/*
 * Declares a one-method Binder interface with the usual Stub and Proxy pair. asInterface turns an
 * IBinder into an IRemoteService, returning the local object when queryLocalInterface finds one
 * and a Proxy otherwise. The Proxy's getValue writes an interface token into a Parcel, sends
 * transaction code 1 through the remote binder and reads back a string. The descriptor strings are
 * held as hex text and turned into text at run time by two helpers that share one scheme but use
 * different constants.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 跨进程通信接口（AIDL）
 */
public interface IRemoteService extends IInterface {

    String getValue() throws RemoteException;

    public abstract static class Stub extends Binder implements IRemoteService {

        static {
            decodeHexXor("1f3b35746c2d3c3a2d6a7628223c3d3624283d317c783f3a3f755608223c1d1624283d311b1a363c2d2a38383b2016012033283d31", 17);
        }

        public static IRemoteService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null rather than a Proxy, so callers must check the result.
         */
        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(decodeHexXor("1f6f61203879686e793e227c76686962707c6965282c6b6e6b21025c76684942707c69654f4e6268797e6c6c6f74425574677c6965", 69));
            if (iInterface != null && iInterface instanceof IRemoteService) {
                return (IRemoteService) iInterface;
            }
            return new Proxy(obj);
        }

        public static final class Proxy implements IRemoteService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Each pair of lowercase hex digits becomes one byte, and then the bytes are
             * unchained. The first byte is XORed with 122. Each later byte is XORed with the
             * previous decoded byte and with 0x38 XOR the given key. A trailing odd digit is
             * ignored, and any exception gives an empty string.
             */
            public static String decodeProxyHexXor(String strHex, int xor) {
                try {
                    String charStr = "0123456789abcdef";
                    int bytesLen = strHex.length() / 2;
                    char[] chars = strHex.toCharArray();
                    byte[] bytes = new byte[bytesLen];
                    for (int i = 0; i < bytesLen; i++) {
                        int pos = i * 2;
                        // For example, the pair "a7" gives 10 << 4 | 7 = 167, stored as the byte
                        // -89; a character outside 0-9a-f makes indexOf return -1.
                        bytes[i] = (byte) (charStr.indexOf(chars[pos]) << 4 | charStr.indexOf(chars[pos + 1]));
                    }
                    byte xorBase = (byte) (0x38 ^ xor);
                    bytes[0] = (byte) (122 ^ bytes[0]);
                    byte last = bytes[0];
                    for (int k = 1; k < bytesLen; k++) {
                        bytes[k] = (byte) (last ^ bytes[k] ^ xorBase);
                        last = bytes[k];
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
            public final String getValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyHexXor("194846071f5e4f495e19055b514f4e45575b4e420f0b4c494c06257b514f6e65575b4e426869454f5e594b4b4853657253405b4e42", 124));
                    // When transact reports failure and a default implementation exists, the call
                    // is handed to that implementation; getDefaultImpl returns null, so the reply
                    // is read in either case.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getValue();
                    }
                    // readException rethrows any exception the remote side wrote into the reply,
                    // before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels came from Parcel.obtain and go back to the pool on every path,
                    // including when an exception is thrown.
                    reply.recycle();
                    data.recycle();
                }
            }
        }


        public static String decodeHexXor(String strHex, int xor) {
            try {
                String charStr = "0123456789abcdef";
                int bytesLen = strHex.length() / 2;
                char[] chars = strHex.toCharArray();
                byte[] bytes = new byte[bytesLen];
                for (int i = 0; i < bytesLen; i++) {
                    int pos = i * 2;
                    bytes[i] = (byte) (charStr.indexOf(chars[pos]) << 4 | charStr.indexOf(chars[pos + 1]));
                }
                // The scheme is the same as decodeProxyHexXor, but with 0x26 and 124 as the
                // constants, so text encoded for one helper does not decode correctly with the
                // other.
                byte xorBase = (byte) (0x26 ^ xor);
                bytes[0] = (byte) (124 ^ bytes[0]);
                byte last = bytes[0];
                for (int k = 1; k < bytesLen; k++) {
                    bytes[k] = (byte) (last ^ bytes[k] ^ xorBase);
                    last = bytes[k];
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

    }


}
