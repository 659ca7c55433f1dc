/*
 * Copies value through a StringBuilder presized to length.
 */
package app.util2

object TextBuilder {

    /**
     * 容量を指定して文字列を生成.
     */
    @JvmStatic
    fun concat(length: Int, value: String, delim: String): String {
        // A negative length throws here.
        val assigned = StringBuilder(length)
        return assigned.append(value).toString()
    }
}
