package com.sysazo.components.map3.render.manager.trainroute;

/**
 * 運行情報データ: what a click on a train route line reports.
 */
public class NTTrainRouteData {
}
