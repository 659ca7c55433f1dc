/*
 * Callbacks for the link clicks on the terms page.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage

interface WelcomePageItemListener {

    fun onClickTerms()

    fun onClickPrivacyPolicy()
}
