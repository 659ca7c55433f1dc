package com.sysazo.local.trafficmap.infra.net.response

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result<T>(
	val result: T
)
