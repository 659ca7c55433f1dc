/*
 * Navigation exception type whose protected constructor passes null to LibraServiceException.
 */
package com.sysazo.libra.exception;

/**
 * ナビゲーション関連の例外です。
 */
public class LibraNavigationException extends LibraServiceException {

    protected LibraNavigationException() {
        super(null);
    }

}
