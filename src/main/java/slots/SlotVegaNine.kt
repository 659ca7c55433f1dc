/*
 * Empty Kodein TypeReference subclass whose type argument captures Any.
 */
package slots

import org.kodein.di.TypeReference

class SlotVegaNine : TypeReference<Any>()
