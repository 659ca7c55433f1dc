/*
 * Empty StateBase subclass that declares no members of its own.
 */
package app.location2;

public final class DefaultLocationListener extends StateHolder.StateBase {
}
