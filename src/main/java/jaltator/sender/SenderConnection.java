package jaltator.sender;

import app.network.HttpRequest;

import com.sysazo.components.jaltator.NavLogSession;

/**
 * The connection holder of a GPS-log upload: HttpTask sets the session's request headers on it.
 */
public final class SenderConnection extends HttpRequest.ConnectionHolder {
    public final JaltatorUploader host;
    public NavLogSession session;

    public SenderConnection(JaltatorUploader host) {
        this.host = host;
    }
}
