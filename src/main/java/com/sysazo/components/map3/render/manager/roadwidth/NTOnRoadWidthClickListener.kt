package com.sysazo.components.map3.render.manager.roadwidth

/**
 * Listener handed to [NTRoadWidthManager.setOnRoadWidthClickListener]: setting one makes the road
 * width labels clickable. The manager calls nothing on it.
 */
interface NTOnRoadWidthClickListener
