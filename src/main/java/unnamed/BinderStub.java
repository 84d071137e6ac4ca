/*
 * A Binder base class that registers itself as its own local interface under the given descriptor.
 * It routes incoming calls: system codes go to Binder's default handling first, and other codes
 * must carry the matching interface token. Both then reach onTransactInternal, which subclasses
 * override and which reports every code unhandled by default.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) { // 大于 0xFFFFFF 的 code 是系统事务，先交给父类处理
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException if the caller's interface token does not
            // match this descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // System codes that super.onTransact did not handle also fall through to here.
        return this.onTransactInternal(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
