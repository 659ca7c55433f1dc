package app.di2

import app.model.ContextHolder
import org.kodein.di.TypeReference

/**
 * MemberRepositoryProvider resolves its ContextHolder through this token; the cast depends on it.
 */
class ModelTokenA: TypeReference<ContextHolder>()
