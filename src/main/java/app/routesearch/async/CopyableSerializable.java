/*
 * Base for serializable values that can produce a copy of themselves through copy().
 */
package app.routesearch.async;

import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class CopyableSerializable implements Serializable {

    public abstract CopyableSerializable copy();

}
