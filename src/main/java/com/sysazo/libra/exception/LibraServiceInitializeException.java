package com.sysazo.libra.exception;

/**
 * Thrown when the libra service cannot be initialized; the cause tells why.
 */
public class LibraServiceInitializeException extends RuntimeException {

    public LibraServiceInitializeException(Throwable cause) {
        super(cause);
    }
}
