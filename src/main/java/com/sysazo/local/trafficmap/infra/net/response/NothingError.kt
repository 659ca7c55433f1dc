/*
 * A Throwable subclass with no message, cause or fields of its own.
 */
package com.sysazo.local.trafficmap.infra.net.response

class NothingError : Throwable()
