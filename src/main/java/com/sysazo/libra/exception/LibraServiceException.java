package com.sysazo.libra.exception;

/**
 * Checked failure of a libra service call, such as a state change after the state machine was
 * destroyed.
 */
public class LibraServiceException extends Exception {

    public LibraServiceException(String message) {
        super(message);
    }
}
