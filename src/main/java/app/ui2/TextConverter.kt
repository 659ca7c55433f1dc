package app.ui2

/** カタカナからひらがなへ変換 */
fun String.katakanaToHiragana(): String {
    val hiragana = StringBuffer()
    val length = this.length
    var c: Int
    for (i in 0 until length) {
        c = this[i].code
        // Each katakana code point is 96 above its hiragana one. For example, ア (U+30A2) becomes あ
        // (U+3042).
        if (Regex("[ア-ン]").matches(c.toChar().toString())) hiragana.append((c - 96).toChar())  // カタカナとひらがなの文字コードの差
        else hiragana.append(c.toChar())
    }
    return hiragana.toString()
}

/** The conversion as a member of TextConverter for the callers that name it so. */
object TextConverter {
    fun katakanaToHiragana(text: String): String = text.katakanaToHiragana()
}
