/*
 * Declares a concrete provider that inherits all of its behavior from CookieDatabaseProvider.
 */
package com.sysazo.local.trafficmap.provider

import com.sysazo.cookie.CookieDatabaseProvider

class CookieProvider : CookieDatabaseProvider()
