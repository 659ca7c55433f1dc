/*
 * b collects the set that the container returns for d_2 and pairs it with a lazily created shared
 * c_2 in a new hh.b_2. Method a does nothing, and there are two static helpers.
 */
package layer;

import android.os.Parcel;

import libraryversion.c_2;
import libraryversion.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lg.b_2;

import ye.e_2;
import ye.v_2;
import ye.w_2;

public final class RealtimeLayerFactory implements e_2, lg.a_2.a_3 {

    @Override
    public Object b(w_2 container) {
        Set set = container.d(v_2.a(d_2.class));

        // lazily create the shared instance with double-checked locking
        c_2 instance = c_2.b;
        // Double-checked locking, so only the first caller creates c_2 under the class lock.
        if (instance == null) {
            synchronized (c_2.class) {
                instance = c_2.b;
                if (instance == null) {
                    instance = new c_2();
                    c_2.b = instance;
                }
            }
        }
        return new hh.b_2(set, instance);
    }

    @Override
    public void a(b_2 b) { }

    public static String layerTypeName(int i) {
        switch(i) {
            case 1:
                return "BASE";
            case 2:
                return "REALTIME";
            default:
                // Any value other than 1 or 2 throws NullPointerException.
                throw null;
        }
    }

    /**
     * Writes i and then the size; for example, an empty list writes 0. The caller writes each
     * element through the returned iterator.
     */
    public static Iterator writeListToParcel(Parcel parcel, int i, List list) {
        parcel.writeInt(i);
        parcel.writeInt(list.size());
        return list.iterator();
    }
}
