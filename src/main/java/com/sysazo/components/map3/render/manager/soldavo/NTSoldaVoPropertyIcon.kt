/*
 * Describes a property icon: its resource id, whether the regulation property text is drawn, the
 * text offset, the font, the font size for each part of the number and the color. Icons come
 * either straight from the constructor, whose defaults are the companion constants, or from
 * Builder. Builder starts from those same defaults, takes overrides through chained setters and
 * returns a new icon from build. It keeps its own mutable offset and font-size objects and copies
 * them into each icon it builds.
 */
package com.sysazo.components.map3.render.manager.soldavo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface

/**
 *
 * @param resId アイコンのリソースid
 * @param isDrawRegulationProperty アイコンから情報表示するかどうか。デフォルト表示はtrue
 * @param offset アイコンからのオフセット。円の中心を原点とし右方向と下方向の有効桁を設定する。デフォルト表示は(0,0)
 * @param color 文字底色。デフォルト表示は-16776961
 */
class NTSoldaVoPropertyIcon(
    val resId: Int,
    var isDrawRegulationProperty: Boolean = DEFAULT_IS_DRAW_PROPERTY,
    val offset: PointF = DEFAULT_OFFSET,
    val customFont: Typeface = DEFAULT_CUSTOM_FONT,
    val fontSize: PropertyIconFontSizeSettings = DEFAULT_FONT_SIZE,
    val color: Int = DEFAULT_COLOR
) {
    companion object {
        private const val DEFAULT_COLOR = Color.BLUE
        private const val DEFAULT_IS_DRAW_PROPERTY = true
        private val DEFAULT_OFFSET: PointF = PointF(0.0f, 0.0f)
        private val DEFAULT_CUSTOM_FONT = Typeface.DEFAULT
        /**
         * Sizes fall by 8 per part: 32 for the integer part, 24 for the first decimal and 16 for
         * the second.
         */
        private val DEFAULT_FONT_SIZE = PropertyIconFontSizeSettings(
            integerFontSize = 32.0f,
            firstDecimalFontSize = 24.0f,
            secondDecimalFontSize = 16.0f
        )

        fun builder(resId: Int): Builder {
            return Builder(resId)
        }
    }

    class Builder(val mResId: Int) {
        /**
         * No Builder setter changes this, so icons from build start with true; the icon's own var
         * can be changed afterwards.
         */
        private var mIsDrawRegulationProperty = DEFAULT_IS_DRAW_PROPERTY
        /**
         * Copied into a new PointF, so setOffset writes into this builder's own object and not
         * into the shared DEFAULT_OFFSET.
         */
        private var mOffset = PointF(DEFAULT_OFFSET.x, DEFAULT_OFFSET.y)
        private var mCustomFont: Typeface = DEFAULT_CUSTOM_FONT
        private var mFontSize: PropertyIconFontSizeSettings = PropertyIconFontSizeSettings(
            DEFAULT_FONT_SIZE.integerFontSize,
            DEFAULT_FONT_SIZE.firstDecimalFontSize,
            DEFAULT_FONT_SIZE.secondDecimalFontSize
        )
        private var mColor = DEFAULT_COLOR

        /**
         * The copy takes the previous builder's offset and font-size objects themselves. Because
         * setOffset and setFontSize write into those objects in place, changes made through either
         * builder show in both.
         */
        constructor(previous: Builder) : this(previous.mResId) {
            this.mIsDrawRegulationProperty = previous.mIsDrawRegulationProperty
            this.mOffset = previous.mOffset
            this.mCustomFont = previous.mCustomFont
            this.mFontSize = previous.mFontSize
            this.mColor = previous.mColor
        }

        /**
         * アイコンからのオフセット
         * 円の中心を原点とし右方向と下方向の有効桁を設定する
         *
         * @param offsetX アイコンからの横オフセット
         * @param offsetY アイコンからの縦オフセット
         * @return ビルダー
         */
        fun setOffset(offsetX: Float, offsetY: Float): Builder {
            mOffset.x = offsetX
            mOffset.y = offsetY
            return this
        }

        /**
         * 定義済みのカスタムフォント
         *
         * @param customFont フォント
         * @return ビルダー
         */
        fun setCustomFont(customFont: Typeface): Builder {
            mCustomFont = customFont
            return this
        }

        /**
         * Set font size
         *
         * @param integerFontSize 整数部のフォントサイズ
         * @param firstDecimalFontSize 第1小数部のフォントサイズ
         * @param secondDecimalFontSize 第2小数部のフォントサイズ
         * @return ビルダー
         */
        fun setFontSize(
            integerFontSize: Float,
            firstDecimalFontSize: Float,
            secondDecimalFontSize: Float
        ): Builder {
            mFontSize.integerFontSize = integerFontSize
            mFontSize.firstDecimalFontSize = firstDecimalFontSize
            mFontSize.secondDecimalFontSize = secondDecimalFontSize
            return this
        }

        /**
         * アイコン下部に付く円の色
         *
         * @param color アイコン下部に付く円のカラーコード
         * @return ビルダー
         */
        fun setColor(color: Int): Builder {
            mColor = color
            return this
        }

        fun build(): NTSoldaVoPropertyIcon {
            // Offset and font sizes go into fresh objects, so setter calls made after build leave
            // the returned icon unchanged.
            return NTSoldaVoPropertyIcon(
                mResId,
                mIsDrawRegulationProperty,
                PointF(mOffset.x, mOffset.y),
                mCustomFont,
                PropertyIconFontSizeSettings(
                    mFontSize.integerFontSize,
                    mFontSize.firstDecimalFontSize,
                    mFontSize.secondDecimalFontSize
                ),
                mColor
            )
        }
    }
}
