/*
 * Drops a trailing ＩＣ from the name unless it ends in スマートＩＣ.
 */
package app.ui2

import app.guide.NameAndKana

fun NameAndKana.stripStationSuffix(): String {
    return name.takeIf { it.isNotEmpty() }?.let { s ->
        if (s.takeLast(2) == "ＩＣ" && s.takeLast(6) != "スマートＩＣ") {
            s.dropLast(2)
        } else {
            s
        }
    } ?: name
}
