package com.sysazo.local.trafficmap.presentation.livecamera.bookmark
