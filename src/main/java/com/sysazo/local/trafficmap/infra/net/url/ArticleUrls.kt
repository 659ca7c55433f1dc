/*
 * Lists fixed article ids for help and legal pages and builds their URLs. createUrl joins a base
 * URL, the article path, the entry's id and any extra query parameters into one string.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.net.Uri

/**
 * ヘルプ・規約・プライバシーポリシー等の共通ページ定義Enum
 */
enum class ArticleUrls(val articleId: String) {

    /**
     * Uses the same id as REGULATION_INFO, which adds a fragment after it.
     */
    PROVIDE_INFO(
        articleId = "78"
    ),

    // お知らせ一覧（シリアル）
    NOTICE_SERIAL(
        articleId = "86"
    ),

    // お知らせ一覧
    NOTICE(
        articleId = "84"
    ),

    // FAQ
    FAQ(
        articleId = "83"
    ),

    // ご利用規約
    AGREEMENT(
        articleId = "79"
    ),

    // プライバシーポリシー
    PRIVACY(
        articleId = "80"
    ),

    // 特定商品の販売に関する表記
    TOKUTEISHOU(
        articleId = "81"
    ),

    // 注意事項
    DISCLAIMER(
        articleId = "82"
    ),


    // 全ての初期設定高速道路のETCマイレージ割引の確認
    ETC_DISCOUNT_LIST(
        articleId = "88",
    ),

    // NGワード一覧
    OPINION_NG_WORD(
        articleId = "93",
    ),

    // アップセルダイアログ
    UP_SELL_INFO(
        articleId = "94"
    ),

    // 規制情報
    REGULATION_INFO(
        articleId = "78#soldavo"
    );

    /**
     * Create article Url.
     */
    fun createUrl(
        baseUrl: String,
        params: Map<String, String>? = null
    ): String {
        val builder = Uri.Builder().apply {
            path("$baseUrl$ARTICLE_INFO")
            appendQueryParameter(ARTICLE_ID, articleId)
            params?.forEach { appendQueryParameter(it.key, it.value) }
        }
        // Uri.decode undoes the percent-encoding that the builder adds. Characters such as the '#'
        // in REGULATION_INFO's id therefore appear literally in the result.
        return Uri.decode(builder.toString())
    }

    companion object {
        private const val ARTICLE_INFO = "article/article"
        /**
         * This is the query key under which createUrl sends articleId.
         */
        const val ARTICLE_ID = "articleId"

        /**
         * newsキーを渡すパラメータキー
         */
        const val NEWS_KEY = "newsKey"

        /**
         * アプリインストール日時のパラメータキー
         */
        const val INSTALL_DATE = "firstLaunchDate"
    }
}
