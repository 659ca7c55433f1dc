package com.sysazo.components.texttospeech;

/**
 * Hears how one synthesize request of the voice engine ended.
 */
public interface TtsSynthesisListener {

    /**
     * Why synthesis failed. ErrorCodeDispatcher turns the ordinal into a result code (1 gives
     * 1018, 2 1013, 3 1019, 4 1002, 5 1020, 6 1021, 7 1025, else 9999), so the order stays;
     * 1021 is also the code for an engine that is not available.
     */
    enum Failure {
        UNKNOWN,
        FAILED_1018,
        FAILED_1013,
        FAILED_1019,
        FAILED_1002,
        FAILED_1020,
        NOT_AVAILABLE,
        FAILED_1025
    }

    void onSynthesized(NTTtsParameter parameter);

    void onFailed(Failure failure);
}
