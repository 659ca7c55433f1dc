/*
 * Describes a public transport section. Its transport mode is always PUBLIC_TRANSPORT and it
 * carries a route-kind subtype. It opts out of priority handling: setPriority ignores its
 * argument, getPriority returns 0, and the enable and query methods accept only DefaultSearchType
 * while storing nothing and reporting false. setSectionInfo copies the base fields first and then
 * the subtype.
 */
package com.sysazo.components.routesearch.search;

/**
 * 公共交通移動のセクション情報.<br>
 *
 */
public final class PublicTransportSection extends NTRouteSection {

    /**
     * 公共交通の路線種別.
     *
     */
    public static enum PublicTransportKind {
        /** 鉄道の場合 */
        PUBLIC_TRANS_TRAIN(18743360),
        /** バスの場合 */
        PUBLIC_TRANS_BUS(18743361),
        /** 飛行機の場合 */
        PUBLIC_TRANS_AIRPLANE(18743362),
        /** フェリーの場合 */
        PUBLIC_TRANS_FERRY(18743363);

        public final int value;

        private PublicTransportKind(int value) {
            this.value = value;
        }
    }

    public PublicTransportKind subtype;

    @Override
    public final void setPriority(int priority) {
    }

    @Deprecated
    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final TransportMode getTransportType() {
        return TransportMode.PUBLIC_TRANSPORT;
    }

    @Override
    public final void setSectionInfo(NTRouteSection sectionInfo) {
        super.setSectionInfo(sectionInfo);
        // Throws ClassCastException unless sectionInfo is a PublicTransportSection, and by then
        // the base fields have already been copied.
        PublicTransportSection publicTransportSectionInfo = (PublicTransportSection) sectionInfo;
        this.subtype = publicTransportSectionInfo.subtype;
    }

    public void setEnabledPriority(Enum priority, boolean enable) {
        // 型の確認のみ行う
        DefaultSearchType type = (DefaultSearchType) priority;
    }

    public boolean isEnabledPriority(Enum priority) {
        // 型の確認のみ行う
        DefaultSearchType type = (DefaultSearchType) priority;
        return false;
    }

}
