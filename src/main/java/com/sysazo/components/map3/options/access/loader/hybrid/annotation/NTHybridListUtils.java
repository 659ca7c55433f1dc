/*
 * Static list helper for the hybrid loader.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.annotation;

import java.util.List;

/**
 * Hybridローダー用のListユーティリティクラス.
 */
public final class NTHybridListUtils {

    /**
     * sourceListのfromIndexからindex + lengthまでをcopyListに追加します.
     */
    public static void copySubList(int index, int length, List sourceList, int fromIndex, List copyList) {
        // Copies positions fromIndex up to, but not including, index + length. For example, index
        // 2, length 3 and fromIndex 1 copy positions 1 to 4.
        copyList.addAll(sourceList.subList(fromIndex, index + length));
    }
}
