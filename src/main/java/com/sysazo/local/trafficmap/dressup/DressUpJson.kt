/*
 * Nested data classes that hold the dress-up JSON tree: the root carries an item ID, two Int
 * versions, a Colors branch and a Urls branch. Every field except itemVersion and
 * dressFormatVersion is nullable, at every depth, so readers must handle null at each step down
 * the tree. The classes hold values only and contain no logic.
 */
package com.sysazo.local.trafficmap.dressup

/**
 * 着せ替えJSONのルートオブジェクトなどを幾つかのシンプルなデータクラスで定義.
 */
@Deprecated("DressUpUtils削除時にこのクラスも廃止")
data class DressUpJson(
    /** アイテムID. */
    val itemId: String?,
    /** アイテムバージョン. */
    val itemVersion: Int,
    /** dressのフォーマットバージョン. */
    val dressFormatVersion: Int,
    /** 色. */
    val colors: Colors?,
    /** urls. */
    val urls: Urls?,
) {
    /**
     * Splits colors into a Common set and a Route set, and either one can be null on its own.
     */
    data class Colors(
        /** 共通. */
        val common: Common?,
        /** ルート. */
        val route: Route?,
    ) {
        /**
         * Holds only String? colors, with no Float? alpha fields beside them, unlike Route and the
         * classes nested in it.
         */
        data class Common(
            /** メインカラー. */
            val mainColor: String?,
            /** ヘッダー. */
            val headerColor: String?,
            /** タブバー背景色. */
            val tabMenuBgColor: String?,
            /** タブバーテキスト非選択色. */
            val tabMenuTextColor: String?,
            /** タブバーテキスト選択色. */
            val tabMenuTextColorSelected: String?,
            /** メインボタン背景色. */
            val mainButtonBgColor: String?,
        )

        /**
         * Pairs each String? color with a Float? alpha of the same prefix, such as
         * addViaButtonColor with addViaButtonAlpha. The two are separate nullable fields, so one
         * can be set without the other. bgColor has no alpha partner.
         */
        data class Route(
            /** 背景. */
            val bgColor: String?,
            /** addViaButtonColor. */
            val addViaButtonColor: String?,
            /** addViaButtonAlpha. */
            val addViaButtonAlpha: Float?,
            /** routePoint. */
            val routePoint: RoutePoint?,
            /** setting. */
            val setting: Setting?,
        ) {
            /**
             * Holds six color/alpha pairs, for hint, text, border, delete icon, drag icon and
             * background, and each half can be null on its own.
             */
            data class RoutePoint(
                /** hintColor. */
                val hintColor: String?,
                /** hintAlpha. */
                val hintAlpha: Float?,
                /** textColor. */
                val textColor: String?,
                /** textAlpha. */
                val textAlpha: Float?,
                /** borderColor. */
                val borderColor: String?,
                /** borderAlpha. */
                val borderAlpha: Float?,
                /** deleteIconColor. */
                val deleteIconColor: String?,
                /** deleteIconAlpha. */
                val deleteIconAlpha: Float?,
                /** dragIconColor. */
                val dragIconColor: String?,
                /** dragIconAlpha. */
                val dragIconAlpha: Float?,
                /** backgroundColor. */
                val backgroundColor: String?,
                /** backgroundAlpha. */
                val backgroundAlpha: Float?,
            )

            /**
             * Holds three color/alpha pairs, for text, icon and divider, split in the same way as
             * RoutePoint.
             */
            data class Setting(
                /** textColor. */
                val textColor: String?,
                /** textAlpha. */
                val textAlpha: Float?,
                /** iconColor. */
                val iconColor: String?,
                /** iconAlpha. */
                val iconAlpha: Float?,
                /** dividerColor. */
                val dividerColor: String?,
                /** dividerAlpha. */
                val dividerAlpha: Float?,
            )
        }

    }

    /**
     * Holds two Boolean? flags, not strings. Null stays distinct from false, so callers must
     * decide how to treat an absent flag.
     */
    data class Urls(
        /** top. */
        val top: Boolean?,
        /** route. */
        val route: Boolean?,
    )
}
