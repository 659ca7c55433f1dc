/*
 * Callbacks for progress start, integer progress updates, stop and completion.
 */
package navigation.events;

public interface NavigationStatusListener {

    void onProgressStart();
    void onProgressUpdate(int min);
    void onProgressStop();
    void onComplete();
}
