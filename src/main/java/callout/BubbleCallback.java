/*
 * Bubble listener that ties a bubble to its CalloutLayer host; Bubble's callbacks cast to this
 * type and call it.
 */
package callout;

public final class BubbleCallback implements Bubble.BubbleListener {
    public final CalloutLayer host;
    public final CalloutView source;

    public BubbleCallback(CalloutLayer host,
                          CalloutView source) {
        this.host = host;
        this.source = source;
    }
}
