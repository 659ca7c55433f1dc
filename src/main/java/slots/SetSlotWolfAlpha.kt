/*
 * Empty Kodein TypeReference subclass whose type argument captures Set<Any>.
 */
package slots

import org.kodein.di.TypeReference

class SetSlotWolfAlpha : TypeReference<Set<Any>>()
