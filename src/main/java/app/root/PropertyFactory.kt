/*
 * Builds a read-only KProperty0 from a receiver class, a property name, a JVM signature and flags,
 * using Kotlin's internal reflection classes.
 */
package app.root

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty0

object PropertyFactory {

  inline fun createProperty(
    receiverType: Class<*>,
    name: String,
    signature: String,
    flags: Int
  ): KProperty0<*> {
    return Reflection.property0(PropertyReference0Impl(receiverType, name, signature, flags))
  }

}
