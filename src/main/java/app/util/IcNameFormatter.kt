package app.util

/**
 * Puts a text into a name: into its %s placeholder when it has one (a time into "%s to go"),
 * else after it (a suffix after an interchange name).
 */
object IcNameFormatter {
    fun format(name: String, text: String): String =
        if (name.contains("%s")) String.format(name, text) else name + text
}
