package callback;

/**
 * An event that a CallbackListener receives.
 */
public interface CallbackEvent {
}
