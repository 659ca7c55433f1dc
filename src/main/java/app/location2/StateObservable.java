/*
 * Android Observable whose listeners each receive a no-argument onChanged call.
 */
package app.location2;

import android.database.Observable;

public abstract class StateObservable extends Observable<StateObservable.ChangeListener> {

    public interface ChangeListener {

        void onChanged();
    }
}
