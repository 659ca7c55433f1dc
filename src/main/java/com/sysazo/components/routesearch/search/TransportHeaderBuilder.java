/*
 * Concrete HeaderBuilder that adds nothing, so each instance simply binds the inherited header
 * logic to one transport mode.
 */
package com.sysazo.components.routesearch.search;

/**
 * 移動手段別のヘッダ情報生成クラス
 * 
 */
public final class TransportHeaderBuilder extends HeaderBuilder {

    /**
     * コンストラクタ.
     * 
     * @param transportType 移動手段
     */
    public TransportHeaderBuilder(TransportMode transportType) {
        super(transportType);
    }

}
