/*
 * Decodes incoming binder transactions for the invalidation service and passes their arguments to
 * the MultiInstanceInvalidationService$a subclass that the stub casts itself to. Codes 1 and 2
 * each carry a callback binder. The stub turns that binder into a callback object: the
 * same-process object when one is registered under the callback descriptor, otherwise a new Proxy
 * around the binder. Code 1 writes an int result back, code 2 writes only the no-exception marker,
 * and code 3 writes nothing. Proxy here does nothing but hold a binder and return it.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {

    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationService {
        public static final int c;

        static {
            c = 0;
        }

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder, in this
            // process, return this object instead of forcing a proxy.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // The stub is its own binder, so it returns itself rather than a wrapped reference.
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback;
            IMultiInstanceInvalidationCallback unregisteredCallback;
            // Only codes in this range must start with the matching interface token;
            // enforceInterface throws when the caller's token differs, before any argument is
            // read.
            if (code >= 1 && code <= 16777215) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // This code skips the token check and replies with the descriptor string alone.
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            if (code == 1) {
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder gives a null callback, which is passed on as is.
                if (readStrongBinder == null) {
                    iMultiInstanceInvalidationCallback = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    // A local object that does not implement the callback interface is treated
                    // like a remote one and wrapped in a Proxy.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                        IMultiInstanceInvalidationCallback.Stub.Proxy proxy = new IMultiInstanceInvalidationCallback.Stub.Proxy();
                        proxy.c = readStrongBinder;
                        iMultiInstanceInvalidationCallback = proxy;
                    } else {
                        iMultiInstanceInvalidationCallback = (IMultiInstanceInvalidationCallback) queryLocalInterface;
                    }
                }
                // Arguments are read in the order the sender wrote them: binder first, then the
                // string. The cast means this stub must be an instance of that subclass to handle
                // codes 1 to 3. Its int result follows the no-exception marker.
                int result = ((MultiInstanceInvalidationService$a) this).h(iMultiInstanceInvalidationCallback, parcel.readString());
                reply.writeNoException();
                reply.writeInt(result);
            } else if (code == 2) {
                // The binder is converted the same way as for code 1, but here an int follows it
                // instead of a string.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    unregisteredCallback = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                        IMultiInstanceInvalidationCallback.Stub.Proxy proxy = new IMultiInstanceInvalidationCallback.Stub.Proxy();
                        proxy.c = readStrongBinder;
                        unregisteredCallback = proxy;
                    } else {
                        unregisteredCallback = (IMultiInstanceInvalidationCallback) queryLocalInterface;
                    }
                }
                ((MultiInstanceInvalidationService$a) this).i(unregisteredCallback, parcel.readInt());
                reply.writeNoException();
            } else if (code != 3) {
                // Codes other than 1, 2 and 3 fall back to Binder's default handling, which
                // decides the return value.
                return super.onTransact(code, parcel, reply, flags);
            } else {
                // For code 3 the int comes before the string array. No reply is written, not even
                // the no-exception marker.
                int readInt = parcel.readInt();
                String[] strings = parcel.createStringArray();
                ((MultiInstanceInvalidationService$a) this).g(strings, readInt);
            }
            return true;
        }

        public static final class Proxy implements IMultiInstanceInvalidationService {
            /**
             * The remote binder that this proxy stands for, returned unchanged by asBinder.
             */
            public IBinder c;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.c;
            }
        }
    }
}
