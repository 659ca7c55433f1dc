package app.drawable;

import java.util.List;

/**
 * Index helpers for lists.
 */
public final class ListUtil {

    /** The n-th element counted from the end: fromEnd(list, 1) is the last one. */
    public static <T> T fromEnd(List<T> list, int n) {
        return list.get(list.size() - n);
    }

    /** The element at index, or null when the list is null or too short. */
    public static <T> T get(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }
}
