/*
 * Holds one mutable on/off flag that starts out enabled.
 */
package geo;

public final class ToggleState {
    public boolean enabled = true;
}
