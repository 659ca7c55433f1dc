/*
 * Holds a single static, mutable string that starts as null and is shared by every reader and
 * writer of value.
 */
package app.support;

public final class StringHolder {
    public static String value;
}
