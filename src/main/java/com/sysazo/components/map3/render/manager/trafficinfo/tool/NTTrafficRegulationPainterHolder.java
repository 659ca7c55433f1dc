/*
 * Holds the painter lists for ordinary and express regulation lines together with the
 * density-scaled offsets and their per-zoom variations. The creator builds it from a painter group
 * and then calls setOffset, and the renderer asks for painters by road type. unload only notifies
 * each painter, leaving the lists intact. dispose destroys each painter and clears the lists, so
 * later lookups return empty lists. Both skip the work when no group was given.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;

import render.gl.RenderContext;
import app.traffic.RoadType;

public class NTTrafficRegulationPainterHolder {

    /**
     * The four offset fields hold whatever setOffset last received and stay 0 until it is called.
     */
    private float mOrdinaryVariation;
    private float mExpressVariation;
    private float mOrdinaryOffset;
    private float mExpressOffset;

    private NTTrafficRegulationPainterGroup mPainterGroup;

    public static NTTrafficRegulationPainterHolder createPainterHolder(final NTTrafficRegulationPainterGroup painterGroup) {
        return new NTTrafficRegulationPainterHolder(painterGroup);
    }

    public NTTrafficRegulationPainterHolder() {
    }

    public NTTrafficRegulationPainterHolder(final NTTrafficRegulationPainterGroup painterGroup) {
        mPainterGroup = painterGroup;
    }

    public float getExpressOffset() {
        return mExpressOffset;
    }

    public float getExpressVariation() {
        return mExpressVariation;
    }

    public float getOrdinaryOffset() {
        return mOrdinaryOffset;
    }

    public float getOrdinaryVariation() {
        return mOrdinaryVariation;
    }

    /**
     * Argument order is ordinary offset, ordinary variation, express offset, express variation,
     * matching the creator's call.
     */
    public void setOffset(final float ordinaryOffSet, final float ordinaryVariation, final float expressOffset, final float expressVariation) {
        mOrdinaryOffset = ordinaryOffSet;
        mOrdinaryVariation = ordinaryVariation;
        mExpressOffset = expressOffset;
        mExpressVariation = expressVariation;
    }

    /**
     * Delegates to the group; any road type other than ORDINARY gets the express list.
     */
    public List<INTNvGLStrokePainter> getPainterList(final RoadType roadType) {
        return mPainterGroup.getPainter(roadType);
    }

    /**
     * Unlike dispose, painters stay in their lists after this call.
     */
    public void unload() {
        if (mPainterGroup != null) {
            mPainterGroup.unload();
        }
    }

    public void dispose(final RenderContext g) {
        if (mPainterGroup != null) {
            mPainterGroup.destroy(g);
        }
    }

    /**
     * Pairs the ordinary and express painter lists.
     */
    public static class NTTrafficRegulationPainterGroup {

        private List<INTNvGLStrokePainter> mOrdinaryPainter;
        private List<INTNvGLStrokePainter> mExpressPainter;

        public NTTrafficRegulationPainterGroup(final List<INTNvGLStrokePainter> ordinaryPainter, final List<INTNvGLStrokePainter> expressPainter) {
            mOrdinaryPainter = ordinaryPainter;
            mExpressPainter = expressPainter;
        }

        /**
         * Clearing after destroy means a second destroy finds an empty list and does nothing, so
         * no painter is destroyed twice.
         */
        private void destroyPainterList(final RenderContext g, List<INTNvGLStrokePainter> painterList) {
            if (painterList != null && !painterList.isEmpty()) {
                for (INTNvGLStrokePainter painter : painterList) {
                    painter.destroy(g);
                }
                painterList.clear();
            }
        }

        public void destroy(final RenderContext g) {
            destroyPainterList(g, mOrdinaryPainter);
            destroyPainterList(g, mExpressPainter);
        }

        /**
         * Exact comparison with ORDINARY; every other value, including null, selects the express
         * list.
         */
        public List<INTNvGLStrokePainter> getPainter(final RoadType roadType) {
            return (roadType == RoadType.ORDINARY) ? mOrdinaryPainter : mExpressPainter;
        }

        /**
         * Calls onUnload on each painter without removing it, so the same painters remain
         * available afterwards.
         */
        private void unloadPainter(List<INTNvGLStrokePainter> painterList) {
            if (painterList != null && !painterList.isEmpty()) {
                for (INTNvGLStrokePainter painter : painterList) {
                    painter.onUnload();
                }
            }
        }

        public void unload() {
            unloadPainter(mOrdinaryPainter);
            unloadPainter(mExpressPainter);
        }
    }
}
