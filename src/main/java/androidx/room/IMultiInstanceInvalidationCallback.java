/*
 * A binder interface for a callback that takes one string array. Proxy sends that array to a
 * remote binder; it sends the interface token first, then the array, under transaction code 1.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void b(String[] strArr) throws RemoteException;

    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        public static final class Proxy implements IMultiInstanceInvalidationCallback {
            /**
             * The remote binder that this proxy forwards to. It must be assigned before b or
             * asBinder is used; until then asBinder returns null and b fails when it dereferences
             * it.
             */
            public IBinder c;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.c;
            }

            @Override // androidx.room.IMultiInstanceInvalidationCallback
            public final void b(String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // The token goes in before the array because a receiving stub checks it before
                    // it reads any argument.
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // No reply parcel is passed, so nothing is read back from the callee.
                    this.c.transact(1, obtain, null, 1);
                } finally {
                    // Recycling happens in finally, so the parcel goes back to the pool even when
                    // transact throws.
                    obtain.recycle();
                }
            }
        }
    }
}
