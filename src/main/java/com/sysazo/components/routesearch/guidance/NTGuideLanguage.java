package com.sysazo.components.routesearch.guidance;

/**
 * 案内の言語です。
 */
public enum NTGuideLanguage {
    /** 日本語 */
    JA_JP,
    /** 英語 */
    EN_US;

    /** The code the guidance engine takes for this language: its position in this list. */
    public int getLanguageCode() {
        return ordinal();
    }
}
