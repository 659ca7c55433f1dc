package locationsource;

/**
 * A receiver of location fixes that registers itself with events.ListenerHub.
 */
public interface LocationListener {
}
