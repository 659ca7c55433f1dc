package com.sysazo.libra.exception;

/**
 * Thrown when the libra service is used before its context was initialized.
 */
public class LibraServiceInvalidException extends RuntimeException {

    public LibraServiceInvalidException(String message) {
        super(message);
    }
}
