package app.traffic;

import java.util.LinkedList;

// Note: This depends on the *order* of the values!
public enum SnowCoverDepth {
    /**
     * Keep the values sorted by descending depth, because reversedValues and the order note above
     * rely on it. A new value must go in its depth position.
     */
    COVER_200CM(200),
    COVER_100CM(100),
    COVER_50CM(50),
    COVER_20CM(20),
    COVER_5CM(5),
    COVER_3CM(3),
    COVER_1CM(1),
    COVER_NONE(0);

    public final int code;

    // Values in reverse declaration order, from COVER_NONE up to COVER_200CM
    public static final LinkedList<SnowCoverDepth> reversedValues = new LinkedList<>() {{
        for (SnowCoverDepth depth : SnowCoverDepth.values()) {
            addFirst(depth);
        }
    }};

    SnowCoverDepth(int centimeter) {
        this.code = centimeter;
    }
}
