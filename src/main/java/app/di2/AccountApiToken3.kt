/*
 * Kodein type token whose generic superclass argument is AccountApi.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AccountApi

import org.kodein.di.TypeReference

class AccountApiToken3() : TypeReference<AccountApi>()
