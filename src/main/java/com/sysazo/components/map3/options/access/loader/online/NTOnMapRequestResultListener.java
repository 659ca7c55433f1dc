package com.sysazo.components.map3.options.access.loader.online;

/**
 * Told by an online loader when one of its requests has ended: a success, or any failure (a
 * cancel tells nothing).
 */
public interface NTOnMapRequestResultListener {

    void onRequestSuccess();

    void onRequestFailure();
}
