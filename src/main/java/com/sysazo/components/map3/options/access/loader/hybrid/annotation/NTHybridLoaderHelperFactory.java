/*
 * Factory that sets a request helper's queue limit and returns a new database-check helper.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.annotation;

import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;

/**
 * Hybridローダーのヘルパーを生成するFactoryクラス.
 */
public final class NTHybridLoaderHelperFactory {

    /**
     * リクエストヘルパーのキューサイズを設定し、ヘルパーを生成して返却します.
     */
    public static NTLoaderCheckDatabaseHelper createCheckDatabaseHelper(NTLoaderRequestHelper requestHelper, int queueSize) {
        // Changes the passed helper's queue cap as a side effect; the returned helper is not
        // linked to it.
        requestHelper.setMaxQueueSize(queueSize);
        return new NTLoaderCheckDatabaseHelper();
    }
}
