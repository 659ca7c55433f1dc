package com.sysazo.local.trafficmap.infra.net.response.trafficmap.config

// メインのconfig型
data class ResponseConfig(val config: List<TrafficMapConfig>)
