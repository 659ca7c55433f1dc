/*
 * Serializable pairing of a ShadeType priority with whether it is on; both fields are fixed at
 * construction.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;

/**
 * 優先条件ON/OFF情報クラス.
 */
public final class PriorityFlag implements Serializable {

    public final ShadeType priority;

    public final boolean enabled;

    public PriorityFlag(ShadeType priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
    }
}
