/*
 * A Kodein type token for DefaultsHolder, with its type argument kept at runtime.
 */
package app.di2

import app.util.holder.DefaultsHolder
import org.kodein.di.TypeReference

class PurchaseStateTypeRef : TypeReference<DefaultsHolder>()
