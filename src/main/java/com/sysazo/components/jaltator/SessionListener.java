/*
 * Implements HttpRequest.HttpOptions without declaring any members of its own.
 */
package com.sysazo.components.jaltator;

import app.network.HttpRequest;

public final class SessionListener implements HttpRequest.HttpOptions {
}
