/*
 * Selects the icon resource for a vehicle-restriction label and can draw the restriction value as
 * text onto the label. The resource is the first matching detail icon, or the default when none
 * matches. When a property icon is set and enabled, its resource replaces that choice, and a
 * bitmap of the value is attached to the label's icon marker. Detail icons and the property icon
 * must be configured before applyToLabelImage for them to take effect.
 */
package com.sysazo.components.map3.render.manager.soldavo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.UiElementGroup;

import app.traffic.VehicleRestrictionType;

import app.soldavo.SoldaVoLabel;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;


public class NTSoldaVoIcon {

    /** リソースが定義されていないことを示す値 */
    public static final int RESOURCE_UNDEFINE = -1;

    /** レイヤーグループ */
    private UiElementGroup mCallback;

    /** 規制種別 */
    private final VehicleRestrictionType mSoldaVoType;

    /** デフォルトのアイコンリソースID */
    private final int mResId;

    /** アイコン詳細 */
    private List<NTSoldaVoDetailIcon> mDetailIconList;

    /** 規制値表示用のアイコン */
    private NTSoldaVoPropertyIcon mPropertyIcon;

    /**
     * コンストラクタ.
     *
     * @param soldaVoType 表示する道路規制の種類
     * @param groupId            表示する道路規制種別に対応したレイヤーグループ
     */
    public NTSoldaVoIcon(VehicleRestrictionType soldaVoType, UiElementGroup groupId) {
        // Instances built with this constructor keep RESOURCE_UNDEFINE, so applyToLabelImage
        // always returns false for them.
        mSoldaVoType = soldaVoType;
        mResId = RESOURCE_UNDEFINE;
        mDetailIconList = new ArrayList<>();
        mPropertyIcon = null;
    }

    /**
     * コンストラクタ.
     *
     * @param soldaVoType 表示する道路規制の種類
     * @param resId              表示する道路規制アイコンのリソースID
     */
    public NTSoldaVoIcon(VehicleRestrictionType soldaVoType, int resId) {
        mSoldaVoType = soldaVoType;
        mResId = resId;
        mDetailIconList = new ArrayList<>();
        mPropertyIcon = null;
    }

    /**
     * 道路規制の規制値に応じて表示アイコンを切り替える。
     * <pre>
     * {@link #addDetailIcon(NTSoldaVoDetailIcon)}で定義されたアイコンの詳細に合致する
     * アイコンに切り替える。
     * 合致する詳細が存在しない場合はデフォルトのアイコンを適用する。
     * 道路規制で表示するアイコンが定義されていない場合は何もせずにfalseを返す。
     * </pre>
     *
     * @param regulation 道路規制データ
     * @param img        道路規制を表示するラベルイメージ
     * @param baseDpi    基準のdpi値
     * @return 表示設定に成功した場合はtrueを返す
     */
    public boolean applyToLabelImage(NTSoldaVoData regulation, SoldaVoLabel img, int baseDpi) {
        // 道路規制のアイコンがない場合
        if (mResId == RESOURCE_UNDEFINE) {
            // Returns before any detail icon or property icon is consulted, leaving the label
            // untouched.
            return false;
        }
        // This is the first matching detail icon's resource, or mResId.
        int resId = getTargetImageResource(regulation);
        if (isDrawRegulationProperty()) {
            // The property icon's resource replaces any detail-icon match.
            resId = mPropertyIcon.getResId();
            String regulationValue = regulation.getRegulationValue();
            PointF offset = mPropertyIcon.getOffset();
            Bitmap textBitmap = createAnnotatedTextBitmap(regulationValue, mPropertyIcon, baseDpi);
            // If the value is not in digits.digits form there is no bitmap, but the label still
            // gets the property icon's resource.
            if (textBitmap != null) {
                // The lock on img keeps the offset, bitmap, reload flag and visibility updates
                // together for any other code that synchronizes on the same label.
                synchronized (img) {
                    img.iconLabel.marker.setOffset(new NTVector2(offset.x, offset.y));
                    img.iconLabel.bitmap = textBitmap;
                    img.iconLabel.needsReload = true;
                    img.iconLabel.marker.setVisible(true, true);
                }
            }
        }
        // The resource is set outside the lock, and it is set in every case that returns true.
        img.setResourceId(resId);
        return true;
    }

    /**
     * ラベルイメージに設定するための画像を生成する。
     *
     * @param regulationValue 規制値
     * @param propertyIcon    プロパティアイコン描画用クラス
     * @param baseDpi         基準のdpi値
     * @return 生成したラベル画像
     */
    private Bitmap createAnnotatedTextBitmap(String regulationValue, NTSoldaVoPropertyIcon propertyIcon, int baseDpi) {
        // 規制値が"7.25"のような整数部と小数部からなる表記かチェック
        Pattern pattern = Pattern.compile("\\d+\\.\\d+");
        // matches() needs the whole string to fit the pattern: "7.25" passes, but "7", "7." and
        // ".5" return null.
        Matcher matcher = pattern.matcher(regulationValue);
        if (!matcher.matches()) {
            return null;
        }
        // Rounds to two decimals, so "7.256" becomes "7.26" and "7.2" becomes "7.20".
        String formatted = String.format("%.2f", Double.parseDouble(regulationValue));
        // This is the last character of the two-decimal form. "7.25" gives '5' and "7.20"
        // gives '0'.
        int decimal = formatted.charAt(formatted.length() - 1);
        // canDisplay is true only when the second decimal digit is not zero, so for "7.25" it is
        // true and for "7.20" it is false.
        boolean canDisplay = decimal != '0';
        // The pattern check above guarantees exactly two parts, such as "7" and "25".
        String[] split = regulationValue.split("\\.");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(propertyIcon.getColor());
        paint.setTypeface(propertyIcon.getCustomFont());
        Canvas canvas = new Canvas();
        // The integer font size is used to measure both parts and to set the bitmap height.
        paint.setTextSize(propertyIcon.getFontSize().getIntegerFontSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // 位置計算は繰り上げで行う。（小数点以下の切り捨てで描画が欠けるケースを考慮）
        int bitmapHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        float integerWidth = paint.measureText(split[0] + ".");
        float decimalWidth = paint.measureText(split[1]);
        // The decimal part starts at the rounded-up width of the integer part and its dot.
        int secondDecimalX = (int) Math.ceil(integerWidth);
        // For example, integer-plus-dot 20.3 and decimal 10.1 give x = 21 and a width of 21 + 11 =
        // 32.
        int textWidth = secondDecimalX + (int) Math.ceil(decimalWidth);
        Bitmap textImg = Bitmap.createBitmap(textWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(textImg);
        // The baseline sits at the integer font size in pixels, measured from the top of the
        // bitmap.
        canvas.drawText(split[0] + ".", 0f, (float) propertyIcon.getFontSize().getIntegerFontSize(), paint);
        // All decimal digits are drawn at one size. It is the first-decimal size, replaced by the
        // second-decimal size when canDisplay is true.
        paint.setTextSize(propertyIcon.getFontSize().getFirstDecimalFontSize());
        if (canDisplay) {
            paint.setTextSize(propertyIcon.getFontSize().getSecondDecimalFontSize());
        }
        // The decimal part shares the integer part's baseline.
        canvas.drawText(split[1], secondDecimalX, (float) propertyIcon.getFontSize().getIntegerFontSize(), paint);
        // Marks the bitmap with baseDpi so it scales relative to that density when drawn.
        textImg.setDensity(baseDpi);
        return textImg;
    }

    /**
     * 道路規制種別に応じたリソースIDを取得する。
     *
     * @param regulation 道路規制データ
     * @return リソースID
     */
    public int getTargetImageResource(NTSoldaVoData regulation) {
        // With no detail icons, the default resource is returned without calling isTarget.
        if (mDetailIconList.isEmpty()) {
            return mResId;
        }
        // Detail icons are checked in the order they were added, and the first match wins.
        for (NTSoldaVoDetailIcon detailIcon : mDetailIconList) {
            if (detailIcon.isTarget(regulation)) {
                return detailIcon.getImageResource();
            }
        }
        return mResId;
    }

    /**
     * 道路規制値を表示するアイコンを適用するかをチェックする。
     *
     * @return 表示する場合はtrue
     */
    public boolean isDrawRegulationProperty() {
        // Without a property icon the value is never drawn.
        if (mPropertyIcon == null) {
            return false;
        }
        return mPropertyIcon.isDrawRegulationProperty();
    }

    /**
     * 道路規制値を表示するアイコンの表示設定を変更する。
     *
     * @param isDrawRegulationProperty 変更内容
     */
    public void setIsDrawRegulationProperty(boolean isDrawRegulationProperty) {
        // Does nothing until setPropertyIcon has supplied an icon, so that call must come first.
        if (mPropertyIcon == null) {
            return;
        }
        mPropertyIcon.setDrawRegulationProperty(isDrawRegulationProperty);
    }

    /**
     * 道路規制アイコン詳細を追加する。
     *
     * @param detailIcon 道路規制アイコン詳細
     */
    public void addDetailIcon(NTSoldaVoDetailIcon detailIcon) {
        // Duplicates are allowed, and icons added earlier take precedence in
        // getTargetImageResource.
        mDetailIconList.add(detailIcon);
    }

    /**
     * 設定されている道路規制種別を取得する。
     *
     * @return 道路規制種別
     */
    public VehicleRestrictionType getSoldaVoType() {
        return mSoldaVoType;
    }

    /**
     * プロパティアイコンを設定する。
     *
     * @param propertyIcon プロパティアイコン
     */
    public void setPropertyIcon(NTSoldaVoPropertyIcon propertyIcon) {
        // Passing null turns off value drawing, and setIsDrawRegulationProperty then has no
        // effect.
        mPropertyIcon = propertyIcon;
    }

}
