/*
 * Mutable holder that groups one log session's name, writer, mode, position source, counters,
 * flags, HTTP headers and listener. It has no behaviour of its own.
 */
package com.sysazo.components.jaltator;

import com.sysazo.components.jaltator.internal.http.HeaderData;

import java.util.ArrayList;

import jaltator.sender.LogWriter;

public final class NavLogSession {
    public String name;
    public LogWriter reader;
    public NaviLogger.LogMode state;
    public NaviLogger.PositionSource positionSource;
    public int count;
    public int index;
    public int flags;
    public ArrayList<HeaderData> headers;
    public SessionListener listener;
}
