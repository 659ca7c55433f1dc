/*
 * Empty class with an empty companion object; extensions declared on DefaultsHolder.Companion can
 * be called as DefaultsHolder.name().
 */
package app.util.holder

class DefaultsHolder {
    companion object

}
