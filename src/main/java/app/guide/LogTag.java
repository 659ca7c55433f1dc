package app.guide;

import app.util.Logger2;

public final class LogTag {

    /**
     * Set once, when the class loads.
     */
    public static final String TAG = Logger2.tagFor(LogTag.class);
}
