/*
 * Holds only an empty companion, so Defaults.Companion can serve as a target for extension
 * members.
 */
package app.defaults

class Defaults {

    companion object

}
