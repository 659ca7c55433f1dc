package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository

import org.kodein.di.TypeReference

/**
 * Carries AddressRepository; AddressUseCaseProvider resolves its repository through
 * AddressRepositoryToken, not this token.
 */
class AddressRepositoryLookupToken() : TypeReference<AddressRepository>()
