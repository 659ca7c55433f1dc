package maprequest;

/**
 * Callbacks of a map request besides its success and error listeners.
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    /** Told once when the request is cancelled before it ended. */
    public interface CancelListener {
        void onCancel();
    }
}
