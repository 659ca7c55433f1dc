package app.di2

import app.model.ContextHolder
import gs.TypeReference

/**
 * MemberRepositoryProvider resolves its ContextHolder through this token; the cast depends on it.
 */
class ModelTokenA: TypeReference<ContextHolder>()
