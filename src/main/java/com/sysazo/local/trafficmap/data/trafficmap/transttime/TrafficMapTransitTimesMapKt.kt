package com.sysazo.local.trafficmap.data.trafficmap.transttime
