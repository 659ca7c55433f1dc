package com.sysazo.local.trafficmap.presentation.aboutapp
