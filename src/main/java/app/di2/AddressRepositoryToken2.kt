/*
 * Kodein type token carrying AddressRepository through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository

import org.kodein.di.TypeReference

class AddressRepositoryToken2() : TypeReference<AddressRepository>()
