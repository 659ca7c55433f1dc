package androidx.databinding.library.baseAdapters;

/**
 * The BR ids of the data-binding library, a class that the data-binding compiler generates in each
 * app (the runtime library does not ship it). Id 0 stands for every property of an observable.
 */
public class BR {
    public static final int _all = 0;
}
