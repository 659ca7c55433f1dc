/*
 * Holds the bus-route display settings: the bus types to request, the bus types to draw, a
 * visibility flag and a zoom range. It reports changes to one listener: each setter compares or
 * replaces its value and then calls update, which passes the condition to the listener if one is
 * set. A shared null-object subclass stands for no condition. It reports itself invalid, not
 * visible and outside every zoom, returns null sets and ignores listeners. Only the show set is
 * read and written under a lock.
 */
package com.sysazo.components.map3.render.manager.busroute;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.traffic.BusType;

/**
 * バス路線条件
 */
public class NTBusRouteCondition {

    /**
     * バス路線条件の状態変更を通知するリスナーインターフェース.
     */
    public interface NTOnBusRouteStatusChangeListener {

        /**
         * バス路線条件が変更された際に呼び出されるインターフェースメソッド.
         */
        public abstract void onChangeStatus(NTBusRouteCondition condition, boolean isChangeVisible);
    }

    /**
     * Bounds of the default zoom range set by init; whether the ends count as inside is decided by
     * NTZoomRange.contains.
     */
    private static final long DEFAULT_BUSROUTE_MIN_ZOOM = 12;
    private static final long DEFAULT_BUSROUTE_MAX_ZOOM = 21;

    private boolean mIsVisible;
    /**
     * The request set never changes after construction because no setter writes it, while the show
     * set starts as an equal copy and is replaced by setShowTypeSet.
     */
    private Set<BusType> mRequestCourseTypeSet;
    private Set<BusType> mShowCourseTypeSet;
    private NTZoomRange mZoomRange;
    private NTOnBusRouteStatusChangeListener mStatusChangeListener;

    /**
     * Used only by the null condition, so its sets and zoom range stay null and init is not run.
     */
    private NTBusRouteCondition() {
    }

    public NTBusRouteCondition(Set<BusType> requestBusTypeSet) {
        // Both sets are new HashSets filled from the argument, so later changes to the caller's
        // set do not reach this condition.
        mRequestCourseTypeSet = new HashSet<BusType>(requestBusTypeSet);
        mShowCourseTypeSet = new HashSet<BusType>(requestBusTypeSet);
        // Runs before any listener can be set, so the notifications init triggers reach no one;
        // mIsVisible starts false, so setVisible(true) does take effect.
        init();
    }

    public static NTBusRouteCondition createNullCondition() {
        return NTBusRouteNullCondition.NULL_CONDITION;
    }

    private void init() {
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_BUSROUTE_MIN_ZOOM, DEFAULT_BUSROUTE_MAX_ZOOM));
    }

    /**
     * 条件が変更された場合、リスナーに通知する.
     *
     * @param isRedraw リスナーに渡すフラグ.
     */
    private void update(boolean isRedraw) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(this, isRedraw);
        }
    }

    /**
     * バス路線の取得要求を行うタイプのセットを取得する.
     *
     * @return 取得要求を行うタイプのセット.
     */
    public Set<BusType> getRequestCourseTypeSet() {
        // Returns a new set on each call, so callers can change it without touching the condition.
        return new HashSet<BusType>(mRequestCourseTypeSet);
    }

    /**
     * バス路線を描画する際に必要となる種別のセットを取得する.
     *
     * @return バス路線を描画する際に必要となるタイプのセット.
     */
    public Set<BusType> getShowCourseTypeSet() {
        // Locks on the set object itself, the same monitor setShowTypeSet and
        // isValidShowCourseTypeSet use, so a copy never sees a half-replaced set.
        synchronized (mShowCourseTypeSet) {
            return new HashSet<BusType>(mShowCourseTypeSet);
        }
    }

    /**
     * 有効なクラスか確認する.<br>
     * {@link #createNullCondition()}で作成されたcondition以外はtrue
     *
     * @return 有効であればtrue、無効であればfalse
     */
    public boolean isValid() {
        return true;
    }

    /**
     * バス路線の取得要求を送るTypeSetが空でないか判定する.
     *
     * @return 取得要求を送るTypeが空であればfalse
     */
    public boolean isValidRequestCourseTypeSet() {
        return !mRequestCourseTypeSet.isEmpty();
    }

    /**
     * バス路線の描画に必要なTypeSetが空でないか判定する.
     *
     * @return バス路線の描画に必要なTypeが空であればfalse、そうでなければtrue.
     */
    public boolean isValidShowCourseTypeSet() {
        synchronized (mShowCourseTypeSet) {
            return !mShowCourseTypeSet.isEmpty();
        }
    }

    /**
     * 設定されたズーム値が有効か判定する.
     *
     * @param zoomLevel 判定対象のズームレベル.
     * @return 有効範囲であればtrue、無効範囲であればfalse
     */
    public boolean isValidZoom(float zoomLevel) {
        // A null range means no zoom limit; an instance built through the public constructor
        // always has a range from init.
        if (mZoomRange == null) {
            return true;
        }
        if (!mZoomRange.contains(zoomLevel)) {
            return false;
        }
        return true;
    }

    /**
     * バス路線の表示状態を取得する.<br>
     * ズームレベルによるスタイルの変化とは関係なく、表示状態を示す.
     *
     * @return バス路線表示状態.
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * バス路線条件が変更された際に呼び出されるリスナーを設定する.
     *
     * @param listener 呼び出されるリスナー.
     */
    public void setOnBusRouteChangeListener(NTOnBusRouteStatusChangeListener listener) {
        if (listener != null) {
            mStatusChangeListener = listener;
        } else {
            mStatusChangeListener = null;
        }
    }

    /**
     * バス路線の種別設定を行う.
     *
     * @param typeSet バス路線の種別セット.
     */
    public void setShowTypeSet(Set<BusType> typeSet) {
        synchronized (mShowCourseTypeSet) {
            mShowCourseTypeSet.clear();
            // A null argument leaves the show set empty and returns before update, so the listener
            // is not told of this change.
            if (typeSet == null) {
                return;
            }
            mShowCourseTypeSet.addAll(typeSet);
        }
        // Called after leaving the lock, so the listener runs without holding the show-set
        // monitor.
        update(false);
    }

    /**
     * バス路線の表示種別を設定する.
     *
     * @param types バス路線の表示種別
     */
    public void setShowTypes(BusType... types) {
        setShowTypeSet(new HashSet<BusType>(Arrays.asList(types)));
    }

    /**
     * コースの表示設定を行う.
     *
     * @param isVisible コースの表示を設定(true...表示、false...非表示).
     */
    public void setVisible(boolean isVisible) {
        // Returns early when nothing changes, so the listener hears only real visibility changes.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(false);
    }

    /**
     * バス路線を表示するズーム範囲を設定する.
     *
     * @param zoomRange 表示するズーム範囲.
     */
    public void setZoomRange(final NTZoomRange zoomRange) {
        // An equal range is ignored; the first call, from init, always passes this check because
        // mZoomRange is still null.
        if (mZoomRange != null && mZoomRange.equals(zoomRange)) {
            return;
        }

        mZoomRange = new NTZoomRange(zoomRange);
        update(false);
    }

    /**
     * 無効な条件を表すクラス.<br>
     * リスナーの設定を行っても何も行わない.
     */
    public static class NTBusRouteNullCondition extends NTBusRouteCondition {

        static final NTBusRouteCondition NULL_CONDITION = new NTBusRouteNullCondition();

        private NTBusRouteNullCondition() {
            super();
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public Set<BusType> getRequestCourseTypeSet() {
            return null;
        }

        @Override
        public Set<BusType> getShowCourseTypeSet() {
            return null;
        }

        @Override
        public final boolean isValidZoom(float zoomLevel) {
            return false;
        }

        @Override
        public final boolean isVisible() {
            return false;
        }

        /**
         * Ignores the listener, so the null condition never sends notifications.
         */
        @Override
        public void setOnBusRouteChangeListener(NTOnBusRouteStatusChangeListener listener) {
        }
    }

}
