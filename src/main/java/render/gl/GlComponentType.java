/*
 * Lists component data types, each carrying a code equal to its declaration position, from BYTE at
 * 0 to FLOAT at 6.
 */
package render.gl;

public enum GlComponentType {

    BYTE(0),

    U_BYTE(1),

    SHORT(2),

    U_SHORT(3),

    INT(4),

    U_INT(5),

    FLOAT(6),
            ;

    public final int code;

    GlComponentType(int code) {
        this.code = code;
    }
}
