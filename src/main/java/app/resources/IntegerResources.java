/*
 * Declares a single compile-time int constant, inlined into each class that reads it.
 */
package app.resources;

public final class IntegerResources {
    public static final int map_traffic_direction = 2130903043;
}
