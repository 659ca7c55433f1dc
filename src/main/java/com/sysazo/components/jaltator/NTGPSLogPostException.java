package com.sysazo.components.jaltator;

/**
 * Thrown when a GPS-log upload cannot start (nothing to post, or a post still running).
 */
public class NTGPSLogPostException extends Exception {
    public NTGPSLogPostException(String message) {
        super(message);
    }
}
