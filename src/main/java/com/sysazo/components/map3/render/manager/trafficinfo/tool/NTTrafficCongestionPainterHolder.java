/*
 * Stores the painters and stroke styles made for congestion lines and hands them out by
 * information source, road type and jam type. The nested group holds one painter list and one
 * style list per road type and jam level. The holder keeps a VICS group, a probe group, the road
 * type list to show and the arrow offsets. Lookups return null for an unrecognised source or jam
 * type. unload notifies each painter, while dispose destroys each painter on the render context
 * and empties its list.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;

import map.style.StrokeStyle;

import app.traffic.DetailRoadType;
import app.traffic.JamType;
import app.traffic.RoadType;
import app.traffic.TrafficInfoSource;

import render.gl.RenderContext;

/**
 * 渋滞線用のPainterを保持するクラス。
 * VICS情報用とプローブ情報用の二種に対応する。
 */
public class NTTrafficCongestionPainterHolder {

    /**
     * Every field is set only through the setters, and any list never set stays null. Fine lists
     * may be null by design when fine lines are not shown.
     */
    public static class NTTrafficCongestionPainterGroup {

        // 一般道路用
        private List<INTNvGLStrokePainter> mSuperCongestionOrdinaryPainter;
        private List<INTNvGLStrokePainter> mCongestionOrdinaryPainter;
        private List<INTNvGLStrokePainter> mJamOrdinaryPainter;
        private List<INTNvGLStrokePainter> mFineOrdinaryPainter;

        // 有料道路用
        private List<INTNvGLStrokePainter> mSuperCongestionExpressPainter;
        private List<INTNvGLStrokePainter> mCongestionExpressPainter;
        private List<INTNvGLStrokePainter> mJamExpressPainter;
        private List<INTNvGLStrokePainter> mFineExpressPainter;

        // 一般道路用
        private List<StrokeStyle> mSuperCongestionOrdinaryStyleList;
        private List<StrokeStyle> mCongestionOrdinaryStyleList;
        private List<StrokeStyle> mJamOrdinaryStyleList;
        private List<StrokeStyle> mFineOrdinaryStyleList;

        // 有料道路用
        private List<StrokeStyle> mSuperCongestionExpressStyleList;
        private List<StrokeStyle> mCongestionExpressStyleList;
        private List<StrokeStyle> mJamExpressStyleList;
        private List<StrokeStyle> mFineExpressStyleList;

        /**
         * レンダーコンテキスト上の
         * ペインターを破棄する
         */
        private void destoryPainterList(RenderContext context, List<INTNvGLStrokePainter> painterList) {
            // Null and empty lists are skipped, so groups built without fine painters can still be
            // destroyed.
            if (painterList == null || painterList.isEmpty()) {
                return;
            }
            for (INTNvGLStrokePainter painter : painterList) {
                painter.destroy(context);
            }
            // Clearing the list after destroying means a second destroy call finds nothing to
            // destroy. Any caller still holding this list from getPainter then sees it empty.
            painterList.clear();
        }

        /**
         * ペインターを常駐解除する
         *
         */
        private void unloadPainter(List<INTNvGLStrokePainter> painterList) {
            // Unlike destroy, this leaves the list intact, so the same painters can still be
            // looked up after unloading.
            if (painterList == null || painterList.isEmpty()) {
                return;
            }
            for (INTNvGLStrokePainter painter : painterList) {
                painter.onUnload();
            }
        }

        /**
         * Any road type other than ORDINARY, null included, maps to the express fields. A jam type
         * outside the four handled ones yields null, and FINE may also yield null.
         */
        public List<INTNvGLStrokePainter> getPainter(RoadType roadType, JamType jamType) {
            if (roadType == RoadType.ORDINARY) {
                if (jamType == JamType.SUPER_CONGESTION) {
                    return mSuperCongestionOrdinaryPainter;
                } else if (jamType == JamType.CONGESTION) {
                    return mCongestionOrdinaryPainter;
                } else if (jamType == JamType.JAM) {
                    return mJamOrdinaryPainter;
                } else if (jamType == JamType.FINE) {
                    return mFineOrdinaryPainter;
                } else {
                    return null;
                }
            } else {
                if (jamType == JamType.SUPER_CONGESTION) {
                    return mSuperCongestionExpressPainter;
                } else if (jamType == JamType.CONGESTION) {
                    return mCongestionExpressPainter;
                } else if (jamType == JamType.JAM) {
                    return mJamExpressPainter;
                } else if (jamType == JamType.FINE) {
                    return mFineExpressPainter;
                } else {
                    return null;
                }
            }
        }

        /**
         * Uses the same road and jam mapping as getPainter but returns the stored style lists,
         * which destroy and unload never touch.
         */
        public List<StrokeStyle> getStyleList(RoadType roadType, JamType jamType) {
            if (roadType == RoadType.ORDINARY) {
                if (jamType == JamType.SUPER_CONGESTION) {
                    return mSuperCongestionOrdinaryStyleList;
                } else if (jamType == JamType.CONGESTION) {
                    return mCongestionOrdinaryStyleList;
                } else if (jamType == JamType.JAM) {
                    return mJamOrdinaryStyleList;
                } else if (jamType == JamType.FINE) {
                    return mFineOrdinaryStyleList;
                } else {
                    return null;
                }
            } else {
                if (jamType == JamType.SUPER_CONGESTION) {
                    return mSuperCongestionExpressStyleList;
                } else if (jamType == JamType.CONGESTION) {
                    return mCongestionExpressStyleList;
                } else if (jamType == JamType.JAM) {
                    return mJamExpressStyleList;
                } else if (jamType == JamType.FINE) {
                    return mFineExpressStyleList;
                } else {
                    return null;
                }
            }
        }

        public void setExpressPainter(List<INTNvGLStrokePainter> superCongestionExpressPainter, List<INTNvGLStrokePainter> congestionExpressPainter, List<INTNvGLStrokePainter> jamExpressPainter, List<INTNvGLStrokePainter> fineExpressPainter) {
            this.mSuperCongestionExpressPainter = superCongestionExpressPainter;
            this.mCongestionExpressPainter = congestionExpressPainter;
            this.mJamExpressPainter = jamExpressPainter;
            this.mFineExpressPainter = fineExpressPainter;
        }

        /**
         * Fine styles are not taken here because they exist only when the display spec enables
         * fine lines; the separate setter covers that case.
         */
        public void setExpressStyleList(List<StrokeStyle> superCongestionExpressStyle, List<StrokeStyle> congestionExpressStyle, List<StrokeStyle> jamExpressStyle) {
            this.mSuperCongestionExpressStyleList = superCongestionExpressStyle;
            this.mCongestionExpressStyleList = congestionExpressStyle;
            this.mJamExpressStyleList = jamExpressStyle;
        }

        public void setFineExpressStyleList(List<StrokeStyle> fineExpressStyle) {
            this.mFineExpressStyleList = fineExpressStyle;
        }

        public void setFineOrdinaryStyleList(List<StrokeStyle> ordinaryFineStyle) {
            this.mFineOrdinaryStyleList = ordinaryFineStyle;
        }

        public void setOrdinaryPainter(List<INTNvGLStrokePainter> superCongestionOrdinaryPainter, List<INTNvGLStrokePainter> congestionOrdinaryPainter, List<INTNvGLStrokePainter> jamOrdinaryPainter, List<INTNvGLStrokePainter> fineOrdinaryPainter) {
            this.mSuperCongestionOrdinaryPainter = superCongestionOrdinaryPainter;
            this.mCongestionOrdinaryPainter = congestionOrdinaryPainter;
            this.mJamOrdinaryPainter = jamOrdinaryPainter;
            this.mFineOrdinaryPainter = fineOrdinaryPainter;
        }

        public void setOrdinaryStyleList(List<StrokeStyle> superCongestionOrdinaryStyle, List<StrokeStyle> congestionOrdinaryStyle, List<StrokeStyle> jamOrdinaryStyle) {
            this.mSuperCongestionOrdinaryStyleList = superCongestionOrdinaryStyle;
            this.mCongestionOrdinaryStyleList = congestionOrdinaryStyle;
            this.mJamOrdinaryStyleList = jamOrdinaryStyle;
        }

        /**
         * ペインターを常駐解除する
         */
        public void unload() {
            // Covers all eight painter lists; style lists are not involved in unloading.
            unloadPainter(mSuperCongestionOrdinaryPainter);
            unloadPainter(mCongestionOrdinaryPainter);
            unloadPainter(mJamOrdinaryPainter);
            unloadPainter(mFineOrdinaryPainter);
            unloadPainter(mSuperCongestionExpressPainter);
            unloadPainter(mCongestionExpressPainter);
            unloadPainter(mJamExpressPainter);
            unloadPainter(mFineExpressPainter);
        }

        /**
         * Painterの破棄。
         *
         * @param renderContext OpenGL描画のコンテキスト
         */
        public void destroy(RenderContext renderContext) {
            // Destroys all eight painter lists on the given context; style lists remain available
            // afterwards.
            destoryPainterList(renderContext, mSuperCongestionOrdinaryPainter);
            destoryPainterList(renderContext, mCongestionOrdinaryPainter);
            destoryPainterList(renderContext, mJamOrdinaryPainter);
            destoryPainterList(renderContext, mFineOrdinaryPainter);
            destoryPainterList(renderContext, mSuperCongestionExpressPainter);
            destoryPainterList(renderContext, mCongestionExpressPainter);
            destoryPainterList(renderContext, mJamExpressPainter);
            destoryPainterList(renderContext, mFineExpressPainter);
        }
    }

    /**
     * VICS渋滞用のペインターグループ。
     */
    private NTTrafficCongestionPainterGroup mVicsPainterGroup;

    /**
     * プローブ渋滞用のペインターグループ。
     */
    private NTTrafficCongestionPainterGroup mProbePainterGroup;

    /**
     * 表示対象の道路種別のリスト。
     */
    private List<DetailRoadType> mShowDetailRoadTypeList;

    /**
     * The creator passes density-scaled offsets, and each variation is how much the offset changes
     * toward the next zoom level (zero at the top level).
     */
    private float mOrdinaryOffset;
    private float mOrdinaryVariation;
    private float mExpressOffset;
    private float mExpressVariation;

    /**
     * Leaves both groups null. dispose and unload tolerate that, but getPainterList and
     * getStyleList need the group for the requested source to be set.
     */
    public NTTrafficCongestionPainterHolder() {
    }

    public NTTrafficCongestionPainterHolder(NTTrafficCongestionPainterGroup vicsPainterGroup, NTTrafficCongestionPainterGroup probePainterGroup) {
        mVicsPainterGroup = vicsPainterGroup;
        mProbePainterGroup = probePainterGroup;
    }

    /**
     * Painterの生成。
     */
    static public NTTrafficCongestionPainterHolder createPainterHolder(
            NTTrafficCongestionPainterGroup vicsPainterGroup, NTTrafficCongestionPainterGroup probePainterGroup) {
        // Sets only the two groups; the road type list and offsets keep their defaults of null and
        // zero until their setters are called.
        return new NTTrafficCongestionPainterHolder(vicsPainterGroup, probePainterGroup);
    }

    /**
     * Painterの破棄。
     */
    public void dispose(RenderContext renderContext) {
        // Each group is checked separately, so a holder with only one group can still be disposed.
        if (mVicsPainterGroup != null) {
            mVicsPainterGroup.destroy(renderContext);
        }
        if (mProbePainterGroup != null) {
            mProbePainterGroup.destroy(renderContext);
        }
    }

    /**
     * 表示対象の道路種別のリストを取得する。
     */
    public List<DetailRoadType> getDetailRoadTypeList() {
        // Returns the stored reference as set, which is null until setShowDetailRoadTypeList is
        // called.
        return mShowDetailRoadTypeList;
    }

    /**
     * 有料道路矢印のオフセットを取得する。
     */
    public float getExpressOffset() {
        return mExpressOffset;
    }

    /**
     * 有料道路矢印のオフセット変化量を取得する。
     */
    public float getExpressVariation() {
        return mExpressVariation;
    }

    /**
     * 一般道路矢印のオフセットを取得する。
     */
    public float getOrdinaryOffset() {
        return mOrdinaryOffset;
    }

    /**
     * 一般道路矢印のオフセット変化量を取得する。
     */
    public float getOrdinaryVariation() {
        return mOrdinaryVariation;
    }

    /**
     * 指定した情報元の渋滞の種類に対応するペインターリストを取得する。
     */
    public List<INTNvGLStrokePainter> getPainterList(TrafficInfoSource trafficInfoSource, RoadType roadType, JamType jamType) {
        // Only VICS and PROBE are routed; any other source, including null, yields null without
        // touching the groups.
        if (trafficInfoSource == TrafficInfoSource.VICS) {
            return mVicsPainterGroup.getPainter(roadType, jamType);
        } else if (trafficInfoSource == TrafficInfoSource.PROBE) {
            return mProbePainterGroup.getPainter(roadType, jamType);
        }
        return null;
    }

    /**
     * 指定した情報元の渋滞の種類に対応するペインタースタイルリストを取得する。
     */
    public List<StrokeStyle> getStyleList(TrafficInfoSource trafficInfoSource, RoadType roadType, JamType jamType) {
        // Routes the same way as getPainterList but to the groups' style lists.
        if (trafficInfoSource == TrafficInfoSource.VICS) {
            return mVicsPainterGroup.getStyleList(roadType, jamType);
        } else if (trafficInfoSource == TrafficInfoSource.PROBE) {
            return mProbePainterGroup.getStyleList(roadType, jamType);
        }
        return null;
    }

    /**
     * 一般道路と有料道路の矢印のオフセットと変化量を設定する。
     */
    public void setOffset(float ordinaryOffset, float ordinaryVariation, float expressOffset, float expressVariation) {
        // The four values are stored as given; no validation or scaling happens here.
        mOrdinaryOffset = ordinaryOffset;
        mOrdinaryVariation = ordinaryVariation;
        mExpressOffset = expressOffset;
        mExpressVariation = expressVariation;
    }

    /**
     * 表示対象の道路種別名のリストを設定する。
     *
     * @param showDetailRoadTypeList 表示対象の道路種別名のリスト
     */
    public void setShowDetailRoadTypeList(List<DetailRoadType> showDetailRoadTypeList) {
        mShowDetailRoadTypeList = showDetailRoadTypeList;
    }

    /**
     * ペインターを常駐解除する
     */
    public void unload() {
        // Calls unload on each group that exists; painters are kept for later use, unlike dispose.
        if (mVicsPainterGroup != null) {
            mVicsPainterGroup.unload();
        }
        if (mProbePainterGroup != null) {
            mProbePainterGroup.unload();
        }
    }
}
