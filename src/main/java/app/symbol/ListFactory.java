/*
 * Wraps a new LinkedList so that each single call locks, while iterating still needs outside
 * locking.
 */
package app.symbol;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ListFactory {

    public static List newSynchronizedList() {
        return Collections.synchronizedList(new LinkedList());
    }
}
