package app.location2

/** The language of the guidance voice; ordinal 1 is English (LibraContextFactory, NavTtsSettings). */
enum class Language {
    JA_JP,
    EN_US
}
