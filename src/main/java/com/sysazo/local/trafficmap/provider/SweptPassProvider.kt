/*
 * Declares a concrete provider that inherits all of its behavior from AbsSweptPassDataProvider.
 */
package com.sysazo.local.trafficmap.provider

import com.sysazo.map.manager.swept.AbsSweptPassDataProvider

class SweptPassProvider : AbsSweptPassDataProvider()
