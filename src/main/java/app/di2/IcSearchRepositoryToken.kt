/*
 * Kodein type token carrying IcSearchRepository, which IcSearchUseCaseProvider resolves through.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository

import org.kodein.di.TypeReference

class IcSearchRepositoryToken() : TypeReference<IcSearchRepository>()
