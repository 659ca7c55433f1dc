package app.location3;

public final class ProviderNames {

    /** Maps a source type (1 for GPS, 2 for fused) to its provider name. */
    public static String providerName(int param) {
        switch (param) {
            case 1:
                return "gps";
            case 2:
                return "fused";
        }
        // Any other value, including 0, throws NullPointerException.
        throw null;
    }
}
