package app.di2

import app.model.ContextHolder
import org.kodein.di.TypeReference

/**
 * MemberRepositoryProvider resolves its ContextHolder through ContextHolderToken, not this token.
 */
class ModelTokenA: TypeReference<ContextHolder>()
