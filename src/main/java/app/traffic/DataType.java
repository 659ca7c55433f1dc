/*
 * Pairs a name with a byte payload in final fields; the constructor keeps the given array
 * reference, so later changes to that array show through.
 */
package app.traffic;

public final class DataType {
    public final String name;
    public final byte[] payload;

    public DataType(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
