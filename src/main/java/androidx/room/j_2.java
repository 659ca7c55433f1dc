/*
 * An abstract a0_2 subclass with a type parameter T, whose constructor hands the w_2 configuration
 * straight to the parent.
 */
package androidx.room;

public abstract class j_2<T> extends a0_2 {

    public j_2(w_2 configuration) {
        super(configuration);
    }
}
