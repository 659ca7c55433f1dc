package traffic

/** The language of the map's labels, as AppLanguage.findNTMapLanguageByStr picks it. */
enum class BlendFactor {
    JA,
    EN
}
