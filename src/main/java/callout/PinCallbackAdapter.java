/*
 * Links a pin to its Bubble; PinTouchListener casts to this type to trigger redraws.
 */
package callout;

public final class PinCallbackAdapter implements PinMarker.PinListener {
    public final Bubble owner;

    public PinCallbackAdapter(Bubble owner) {
        this.owner = owner;
    }
}
