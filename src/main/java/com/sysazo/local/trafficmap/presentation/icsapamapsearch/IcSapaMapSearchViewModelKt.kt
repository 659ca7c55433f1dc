/*
 * Defines a file-private limit of 20 autocomplete search results.
 */
@file:JvmName("IcSapaMapSearchViewModelKt")

package com.sysazo.local.trafficmap.presentation.icsapamapsearch

private const val AUTOCOMPLETE_SEARCH_LIMIT = 20
