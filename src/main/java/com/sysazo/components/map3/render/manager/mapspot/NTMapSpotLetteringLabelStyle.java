/*
 * Describes how a map spot lettering label is drawn: its source (none, a drawable resource id or
 * an Android View), anchor gravity, offset, scale, an optional origin point, and a list of
 * addition styles. Instances come only from the static icon, view and empty factories. overwrite
 * merges a second style over a copy of this one. The getters for gravity, offset and source return
 * defaults when the stored value is null.
 */
package com.sysazo.components.map3.render.manager.mapspot;

import android.graphics.Color;
import android.view.View;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import java.util.ArrayList;
import java.util.List;

import app.traffic.Anchor;

/**
 * マップスポットレタリングのラベルスタイルのクラス
 */
public class NTMapSpotLetteringLabelStyle {
    private static final int DEFAULT_POINT_COLOR = Color.BLACK;
    private static final float DEFAULT_SCALE = 1f;
    /**
     * Negative marker for no icon resource; view and empty styles keep it.
     */
    private static final int UNDEFINED_RESOURCE_ID = -1;
    private static final Anchor DEFAULT_GRAVITY = Anchor.CENTER;
    /**
     * Single shared instance used as the default offset, so every style without an explicit offset
     * holds this same NTVector2 object.
     */
    private static final NTVector2 DEFAULT_OFFSET = new NTVector2(0f, 0f);

    public enum LabelSource {
        /** ラベルは表示しない */
        NONE,
        /** アイコンリソースを使用する */
        ICON_RESOURCE,
        /** View を使用する */
        VIEW,
    };

    private LabelSource mLabelSource = LabelSource.NONE;
    private int mIconResource = UNDEFINED_RESOURCE_ID;
    private View mIconView;
    private Anchor mGravity = DEFAULT_GRAVITY;
    private NTVector2 mOffset = DEFAULT_OFFSET;
    private float mScale = DEFAULT_SCALE;
    private boolean mOriginPointEnable = false;
    private int mOriginPointColor = DEFAULT_POINT_COLOR;
    /**
     * Created lazily by addAdditionStyle and null until the first add.
     */
    private List<NTMapSpotLetteringAdditionStyle> mAdditionStyleList;

    /**
     * アイコンリソースを取得する
     *
     * @return アイコンリソース。リソースが存在しない場合は負数
     */
    public int getIconResource() {
        return mIconResource;
    }

    /** The view that a VIEW-sourced label is drawn from. */
    public View getIconView() {
        return mIconView;
    }

    /**
     * 追加スタイルを追加する
     *
     * @param additionStyle 追加スタイル
     */
    public void addAdditionStyle(final NTMapSpotLetteringAdditionStyle additionStyle) {
        if (mAdditionStyleList == null) {
            mAdditionStyleList = new ArrayList<>();
        }
        mAdditionStyleList.add(additionStyle);
    }

    /**
     * Returns null when no addition style was ever added, and otherwise the stored list itself
     * rather than a copy.
     */
    public List<NTMapSpotLetteringAdditionStyle> getAdditionStyleList() {
        return mAdditionStyleList;
    }

    /**
     * アイコンと原点との位置関係を取得する
     *
     * @return アイコンと原点との位置関係
     */
    public Anchor getGravity() {
        return (mGravity == null) ? DEFAULT_GRAVITY : mGravity;
    }

    /**
     * アイコン表示オフセットを取得する
     *
     * @return アイコン表示オフセット
     */
    public NTVector2 getOffset() {
        return (mOffset == null) ? DEFAULT_OFFSET : mOffset;
    }

    /**
     * 原点座標ポイントの色を取得する。
     *
     * @return 原点座標ポイントの色
     */
    public int getOriginPointColor() {
        return mOriginPointColor;
    }

    /**
     * 原点座標ポイント表示の有効状態を取得する。
     *
     * @return true:原点座標ポイント表示有効
     */
    public boolean getOriginPointEnable() {
        return mOriginPointEnable;
    }

    /**
     * ラベルの表示元を取得する
     * @return ラベルの表示元
     */
    public LabelSource getLabelSource() {
        return (mLabelSource == null) ? LabelSource.NONE : mLabelSource;
    }

    /**
     * 原点座標ポイントの色を設定する
     *
     * @param originPointColor 原点座標ポイントの色
     */
    public void setOriginPointColor(int originPointColor) {
        // Setting a color also turns the origin point on.
        mOriginPointEnable = true;
        mOriginPointColor = originPointColor;
    }

    /**
     * ラベルの表示サイズ倍率を設定する
     * @param scale 表示サイズ倍率
     */
    public void setLabelScale(float scale) {
        mScale = scale;
    }

    /**
     * ラベルの表示サイズ倍率を取得する
     * @return 表示サイズ倍率
     */
    public float getLabelScale() {
        return mScale;
    }

    /**
     * アイコンリソースを指定して初期化する。
     */
    public static NTMapSpotLetteringLabelStyle icon(int iconResource) {
        // Chains to the three-argument icon with CENTER gravity and the zero offset.
        return icon(iconResource, DEFAULT_GRAVITY);
    }

    /**
     * View を指定して初期化する。
     *
     * @param view 表示 view
     */
    public static NTMapSpotLetteringLabelStyle view(View view) {
        return view(view, DEFAULT_GRAVITY);
    }

    /**
     * アイコンリソースとアイコンと原点との位置関係を指定して初期化する
     *
     * @param iconResource アイコンリソース
     * @param gravity アイコンと原点との位置関係
     */
    public static NTMapSpotLetteringLabelStyle icon(int iconResource, Anchor gravity) {
        return icon(iconResource, gravity, DEFAULT_OFFSET);
    }

    /**
     * View と原点との位置関係を指定して初期化する
     *
     * @param view 表示 view
     * @param gravity アイコンと原点との位置関係
     */
    public static NTMapSpotLetteringLabelStyle view(View view, Anchor gravity) {
        return view(view, gravity, DEFAULT_OFFSET);
    }

    /**
     * 各種引数を指定して初期化する
     *
     * @param iconResource アイコンリソース
     * @param gravity アイコンと原点との位置関係
     * @param offset アイコン表示オフセット
     */
    public static NTMapSpotLetteringLabelStyle icon(int iconResource, Anchor gravity, NTVector2 offset) {
        NTMapSpotLetteringLabelStyle style = new NTMapSpotLetteringLabelStyle();
        style.mLabelSource = LabelSource.ICON_RESOURCE;
        style.mIconResource = iconResource;
        // gravity and offset are stored as given, even when null; the getters then substitute
        // CENTER and the zero offset.
        style.mGravity = gravity;
        style.mOffset = offset;
        return style;
    }

    /**
     * 各種引数を指定して初期化する
     *
     * @param view 表示 view
     * @param gravity アイコンと原点との位置関係
     * @param offset アイコン表示オフセット
     */
    public static NTMapSpotLetteringLabelStyle view(View view, Anchor gravity, NTVector2
            offset) {
        NTMapSpotLetteringLabelStyle style = new NTMapSpotLetteringLabelStyle();
        style.mLabelSource = LabelSource.VIEW;
        style.mIconView = view;
        style.mGravity = gravity;
        style.mOffset = offset;
        return style;
    }

    public static NTMapSpotLetteringLabelStyle empty() {
        NTMapSpotLetteringLabelStyle style = new NTMapSpotLetteringLabelStyle();
        style.mLabelSource = LabelSource.NONE;
        return style;
    }

    private NTMapSpotLetteringLabelStyle() {
    }

    /**
     * Used by overwrite: scalar fields and the View reference are copied as they are, while the
     * addition list gets a new ArrayList so appending to the copy leaves this style's list
     * unchanged.
     */
    private NTMapSpotLetteringLabelStyle(NTMapSpotLetteringLabelStyle obj) {
        this.mLabelSource = obj.mLabelSource;
        this.mIconResource = obj.mIconResource;
        this.mIconView = obj.mIconView;
        this.mGravity = obj.mGravity;
        this.mOffset = obj.mOffset;
        this.mScale = obj.mScale;
        this.mOriginPointEnable = obj.mOriginPointEnable;
        this.mOriginPointColor = obj.mOriginPointColor;
        if (obj.mAdditionStyleList != null) {
            this.mAdditionStyleList = new ArrayList<>(obj.mAdditionStyleList);
        }
    }

    /**
     * 第二項で上書きした情報を持つクラスを返す
     *
     * @param second 上書き対象
     * @return 上書きした情報を持つクラス
     */
    public NTMapSpotLetteringLabelStyle overwrite(NTMapSpotLetteringLabelStyle second) {
        NTMapSpotLetteringLabelStyle self = new NTMapSpotLetteringLabelStyle(this);

        // 引数がnullなら自身の複製を返す
        if (second == null) {
            return self;
        }

        // 引数の内容で上書きする
        self.mLabelSource = second.mLabelSource;
        self.mIconResource = second.mIconResource;
        self.mIconView = second.mIconView;
        self.mGravity = second.mGravity;
        self.mOffset = second.mOffset;
        self.mScale = second.mScale;
        self.mOriginPointEnable = second.mOriginPointEnable;
        self.mOriginPointColor = second.mOriginPointColor;
        
        // The addition list is the one merged field: second's entries go after this style's, so
        // [A] overwritten by [B] gives [A, B], and a null list in second keeps this style's list.
        List<NTMapSpotLetteringAdditionStyle> additionStyleList = second.mAdditionStyleList;
        if (additionStyleList != null) {
            if (self.mAdditionStyleList == null) {
                self.mAdditionStyleList = new ArrayList<>(second.mAdditionStyleList);
            } else {
                // self's list is already a separate copy from the copy constructor, so addAll here
                // leaves this style's own list unchanged.
                self.mAdditionStyleList.addAll(additionStyleList);
            }
        }
        return self;
    }
}
