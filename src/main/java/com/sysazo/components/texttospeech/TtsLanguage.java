package com.sysazo.components.texttospeech;

import java.util.Locale;

/**
 * The language the voice engine speaks. NavTtsSettings and LibraContextFactory map it by ordinal
 * (1 English, else Japanese), so the order stays.
 */
public enum TtsLanguage {
    JA_JP("ja-JP"),
    EN_US("en-US");

    public final String code;

    TtsLanguage(String code) {
        this.code = code;
    }

    public Locale toLocale() {
        return Locale.forLanguageTag(code);
    }

    /** The language with this code, or null for an unknown or missing code. */
    public static TtsLanguage fromCode(String code) {
        for (TtsLanguage language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}
