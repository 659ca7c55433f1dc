/*
 * Draws administrative-area polygons on the map. Callers register area codes with a fill color,
 * line color, line width and zoom range. On each camera update the manager fetches metadata and
 * each code's binary from the loader, and parses the binaries on one background thread into native
 * polygon data. It then works out which codes to draw at the current tile zoom. Data moves through
 * four maps in order: request map, raw byte map, parsed data map, drawing map. Drawn codes are
 * grouped by fill color and by line style, and each group becomes one renderable in the shared
 * layer, registered under the layer's lock. init must run before a condition is set, because the
 * layer reference comes from it.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvAdministrativePolygonsData;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLAdministrativeHairLineGeometryBuilder;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLAdministrativeLineGeometryBuilder;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLAdministrativePolygonGeometryBuilder;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLBinaryPolygonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import app.color.FloatColor;

import app.map.Environment;
import app.map.NavMapRenderer;

import app.map.control2.MapController;

import app.overlay.admin.AdministrativeLayer;

import render.gl.GlLineRenderable;
import render.gl.GlPolygonGeometry;
import render.gl.LineGeometryHolder;
import render.gl.PolygonRenderableImpl;
import render.gl.RenderContext;
import render.gl.UnlitColorMaterial;

public class NTAdministrativePolygonManager extends NTAbstractGLManager {

    /**
     * Each parse increments mCreateCounter, and the loop breaks once the counter goes above this
     * value. Starting from zero, a batch therefore parses at most five entries. A batch that ends
     * without breaking leaves the counter as it is, so the next batch may stop sooner.
     */
    private static final int MAX_POLYGON_CREATE = 4;
    /**
     * Codes registered by callers, mapped to their style. The update pass reads it and the public
     * add and remove methods write it.
     */
    private Map<String, NTAdministrativePolygonData> mPolygonRequestMap = new ConcurrentHashMap<>();
    /**
     * Raw binaries taken from the loader's cache and waiting to be parsed. While a code is present
     * here, the update pass does not fetch it again.
     */
    private Map<String, byte[]> mCreatingFigureMap = new ConcurrentHashMap<>();
    /**
     * Codes currently drawn, with their resolved fill color and line style. Removing a code here
     * makes the next update pick it up and rebuild it.
     */
    private Map<String, NTAdministrativePolygonsDrawData> mDrawingPolygonsMap = new HashMap<>();
    /**
     * Parsed native data per code. Only onDestroy removes entries, so a code that is removed and
     * later added again is drawn without a new fetch.
     */
    private Map<String, NTNvAdministrativePolygonsData> mPolygonsDataMap = new HashMap<>();
    /**
     * Bounds read from each binary. They are stored even when building the polygon data fails.
     */
    private Map<String, NTGeoRect> mGeoRectMap = new HashMap<>();
    /**
     * Chooses whether renderables built from now on use the stencil test. It is set from the
     * condition's outside color.
     */
    private boolean mIsFilterEnabled;
    private NTAdministrativePolygonMetaRequestResult mMetaResult;
    /**
     * With a single thread, parse batches run one at a time in the order they were submitted.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private int mCreateCounter = 0;
    private boolean mIsBusy = false;

    private INTAdministrativePolygonLoader mAdministrativePolygonLoader;
    private NTAdministrativePolygonCondition mCondition;
    private MapController.ItemListener mOnAdministrativePolygonListener;
    private AdministrativeLayer mAdministrativePolygonLayer;

    public NTAdministrativePolygonManager(NTMapGLContext context, INTAdministrativePolygonLoader loader) {
        super(context);
        mAdministrativePolygonLoader = loader;
    }

    @Override
    public void init() {
        // Assumes the environment is a NavMapRenderer; any other type throws ClassCastException
        // here.
        NavMapRenderer renderer = (NavMapRenderer) mMapGLContext.environment;

        mAdministrativePolygonLayer = renderer.areaLayer;
    }

    /**
     * Submits one background batch that parses pending binaries into native data. It returns early
     * when the executor is shut down or nothing is waiting.
     */
    private synchronized void parseBinaryToPolygonsData() {
        if (mIsBusy) {
            return;
        }

        // After onDestroy shuts the executor down, execute would throw RejectedExecutionException,
        // so this check stops later updates from failing.
        if (mExecutor.isShutdown()) {
            return;
        }

        if (mCreatingFigureMap.isEmpty()) {
            return;
        }

        // Each update that finds binaries waiting submits another task, and the executor runs
        // these tasks one after another.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // ConcurrentHashMap iteration tolerates parse removing the current entry, so the
                // loop does not throw ConcurrentModificationException.
                synchronized (mCreatingFigureMap) {
                    for (Map.Entry<String, byte[]> entry : mCreatingFigureMap.entrySet()) {
                        parse(entry.getKey(), entry.getValue());

                        if (mCreateCounter > MAX_POLYGON_CREATE) {
                            mCreateCounter = 0;
                            break;
                        }
                    }
                }
                // Requests a redraw so that a later updateCamera finds the newly parsed codes
                // through pickUpNewCode.
                invalidate();
                mIsBusy = false;
            }
        });
    }

    /**
     * Builds native data for one code and always removes the code from the raw byte map, whether
     * the build succeeds or not. Each call counts toward the batch limit.
     */
    private void parse(String code, byte[] data) {
        if (data.length == 0) {
            // Nothing is stored for an empty binary, so the next update finds the code in neither
            // map and asks the loader again.
            mCreatingFigureMap.remove(code);
            mCreateCounter++;
            return;
        }

        NTNvGLBinaryPolygonBuilder builder = new NTNvGLBinaryPolygonBuilder();
        builder.setBinary(data);

        // The bounds are read before buildData, so getAdministrativeGeoRect can return them even
        // if building fails.
        NTGeoRect geoRect = builder.getGeoRect();
        synchronized (this) {
            mGeoRectMap.put(code, geoRect);
        }
        NTNvAdministrativePolygonsData polygonData = builder.buildData();
        if (polygonData == null) {
            // As with an empty binary, a failed build leaves the code unstored, and it is fetched
            // again on a later update.
            mCreatingFigureMap.remove(code);
            mCreateCounter++;
            return;
        }

        // This is the same lock onDestroy holds while shutting down and destroying the stored
        // data. Data built after that point is destroyed here instead of being kept in a map
        // nothing will clean up again.
        synchronized (this) {
            if (mExecutor.isShutdown()) {
                polygonData.destroy();
            } else {
                mPolygonsDataMap.put(code, polygonData);
            }
        }
        // The code is stored before it is removed from the raw byte map. It therefore always sits
        // in at least one of the two maps, and the update pass never fetches it twice.
        mCreatingFigureMap.remove(code);
        mCreateCounter++;
    }

    /**
     * A null style takes the current condition's colors, width and zoom range, so
     * setAdministrativePolygonCondition must have been called first. Dropping the drawn entry
     * makes an already drawn code take the new style on the next update.
     */
    public synchronized void addAdministrativePolygon(final String code, NTAdministrativePolygonData data) {
        if (data == null) {
            data = new NTAdministrativePolygonData(
                    mCondition.getPolygonColor(),
                    mCondition.getPolylineColor(),
                    mCondition.getPolylineWidth(),
                    mCondition.getZoomRange());
        }

        mPolygonRequestMap.put(code, data);
        mDrawingPolygonsMap.remove(code);
        invalidate();
    }

    public synchronized void addAdministrativePolygonSet(Set<String> codeSet) {
        // One style instance is shared by every code in the set.
        NTAdministrativePolygonData data = new NTAdministrativePolygonData(
                mCondition.getPolygonColor(),
                mCondition.getPolylineColor(),
                mCondition.getPolylineWidth(),
                mCondition.getZoomRange());

        for (String code : codeSet) {
            mPolygonRequestMap.put(code, data);
            mDrawingPolygonsMap.remove(code);
        }

        invalidate();
    }

    /**
     * Only the request is removed. The next update's pickupRemovedCode takes the code out of the
     * drawn set, and its parsed data stays cached.
     */
    public synchronized void removeAdministrativePolygon(String code) {
        mPolygonRequestMap.remove(code);
        invalidate();
    }

    public synchronized void removeAllAdministrativePolygon() {
        clearPolygonRequestMap();
        invalidate();
    }

    //Listener setter
    public void setAdministrativePolygonListener(MapController.ItemListener listener) {
    }

    /**
     * Returns a new set filled from the request map. Its order follows the ConcurrentHashMap's
     * iteration order, which is not insertion order.
     */
    public synchronized Set<String> getAddedAdministrativeCodeSet() {
        Set<String> list = new LinkedHashSet<String>();
        for (Map.Entry<String, NTAdministrativePolygonData> entry : mPolygonRequestMap.entrySet()) {
            list.add(entry.getKey());
        }
        return list;
    }

    /**
     * Returns null until the code's binary has been parsed.
     */
    public NTGeoRect getAdministrativeGeoRect(String code) {
        synchronized (this) {
            return mGeoRectMap.get(code);
        }
    }

    public void setAdministrativePolygonCondition(NTAdministrativePolygonCondition condition) {
        if (condition == null) {
            return;
        }

        // Detaches the old condition's listener, so later changes to the old condition no longer
        // invalidate this manager.
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        mCondition.setStatusChangeListener(new NTAdministrativePolygonCondition.NTOnAdministrativePolygonStatusChangeListener() {
            @Override
            public void onChangeStatus(boolean isChangeVisible) {
                // Hiding clears the layer and the drawn set. Showing again only invalidates, and
                // because the drawn set is empty, the next update rebuilds every requested code in
                // zoom range.
                if (isChangeVisible) {
                    setPolygonFigureVisible(mCondition.isVisible());
                }
                invalidate();
            }
        });

        int outSideColor = mCondition.getOutsideColor();
        // A value of -1 turns the filter off. Any other value turns on the stencil test for later
        // renderables and sets the layer's showLabels and labelSource from the color.
        if (outSideColor != -1) {
            mIsFilterEnabled = true;

            mAdministrativePolygonLayer.showLabels = true;
            mAdministrativePolygonLayer.labelSource = new FloatColor(outSideColor);
        } else {
            mIsFilterEnabled = false;
            mAdministrativePolygonLayer.showLabels = false;
        }

        // Drops every request and drawn item, so callers must add their codes again after changing
        // the condition.
        refreshCondition();
    }

    private synchronized void setPolygonFigureVisible(boolean visible) {
        if (!visible) {
            mAdministrativePolygonLayer.clearFills();
            mAdministrativePolygonLayer.clearLines();
            mDrawingPolygonsMap.clear();
        }
    }

    private synchronized void refreshCondition() {
        clearCache();
        clearPolygonRequestMap();
        mAdministrativePolygonLayer.clearFills();
        mAdministrativePolygonLayer.clearLines();
        invalidate();
    }

    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        NavMapRenderer nvEnvironment = (NavMapRenderer) environment;
        updateAdministrativePolygon(renderContext, nvEnvironment.camera);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private synchronized void clearCache() {
        mDrawingPolygonsMap.clear();
    }

    private void clearPolygonRequestMap() {
        mPolygonRequestMap.clear();
    }

    @Override
    public void onStop() {
        // Resets the batch counter so the next batch starts from zero. Clearing the drawn set
        // makes the next update rebuild every visible group.
        mCreateCounter = 0;
        clearCache();
        super.onStop();
    }

    @Override
    public void onUnload() {
        clearCache();
        super.onUnload();
    }

    @Override
    public synchronized void onDestroy() {
        // Shutdown lets an already queued task finish. That task's parse then sees the shutdown
        // and destroys its own data, while this method destroys everything stored so far.
        mExecutor.shutdown();
        mIsBusy = false;
        clearPolygonRequestMap();
        for (NTNvAdministrativePolygonsData data : mPolygonsDataMap.values()) {
            data.destroy();
        }
        mPolygonsDataMap.clear();
        super.onDestroy();
    }

    /**
     * Runs the update pipeline in this order: refresh metadata, fetch missing binaries, queue
     * parsing, work out which codes are added and removed at this zoom, update the drawn set, then
     * rebuild the fill and line renderables.
     */
    private void updateAdministrativePolygon(RenderContext renderContext, NTNvGLCamera camera) {
        if (mCondition == null || !mCondition.isVisible()) {
            return;
        }

        fetchMetaRequestIfNeeded();

        // A code needs fetching only when it has no parsed data and no raw binary waiting to be
        // parsed.
        ArrayList<String> needRequestList = new ArrayList<>();
        for (Map.Entry<String, NTAdministrativePolygonData> polygonRequestEntry : mPolygonRequestMap.entrySet()) {
            String code = polygonRequestEntry.getKey();
            if (mPolygonsDataMap.containsKey(code)) {
                continue;
            }
            if (mCreatingFigureMap.containsKey(code)) {
                continue;
            }
            needRequestList.add(code);
        }
        // A cache hit goes into the raw byte map at once. A miss is queued with the loader and
        // tried again on each later update until the cache has it.
        fetchMainRequestIfNeeded(needRequestList);
        // Parsing runs in the background and needs the manager lock to store results, so data
        // fetched in this call is drawn on a later update.
        parseBinaryToPolygonsData();

        Map<String, NTNvAdministrativePolygonsData> createCodeList = pickUpNewCode(camera.getTileZoomLevel());
        // pickUpNewCode only looks at codes not yet drawn, and this method only looks at drawn
        // codes, so no code is both added and removed in one pass.
        Set<String> removeCodeManager = pickupRemovedCode(camera.getTileZoomLevel());

        // When nothing changed, the layer's renderables are left exactly as they were.
        if (createCodeList.isEmpty() && removeCodeManager.isEmpty()) {
            return;
        }

        updateDrawingMap(createCodeList, removeCodeManager);

        // When nothing is left to draw, the layer is emptied directly instead of building groups.
        if (mDrawingPolygonsMap.isEmpty()) {
            mAdministrativePolygonLayer.clearFills();
            mAdministrativePolygonLayer.clearLines();
            return;
        }
        // Every group is rebuilt whenever any code is added or removed, not only the groups that
        // code belongs to.
        updateAdministrativePolygonRenderable(renderContext);
        updateAdministrativeLineRenderable(renderContext);
    }

    private void updateAdministrativePolygonRenderable(RenderContext renderContext) {
        // Each color gets one fill renderable. For example, three codes, two red and one blue,
        // give two renderables.
        Map<FloatColor, List<NTNvAdministrativePolygonsData>> polygonsDataMap = groupByPolygonColor();

        addPolygonRenderableToLayer(renderContext, polygonsDataMap);

        removeUnusedPolygonRenderable(polygonsDataMap.keySet());
    }

    private void addPolygonRenderableToLayer(RenderContext renderContext, Map<FloatColor, List<NTNvAdministrativePolygonsData>> polygonsDataMap) {
        for (Map.Entry<FloatColor, List<NTNvAdministrativePolygonsData>> polygonsDataEntry : polygonsDataMap.entrySet()) {
            List<NTNvAdministrativePolygonsData> polygonsDataList = polygonsDataEntry.getValue();
            if (polygonsDataList.isEmpty()) {
                continue;
            }

            NTNvGLAdministrativePolygonGeometryBuilder polygonGeometryBuilder = NTNvGLAdministrativePolygonGeometryBuilder.Companion.builder();
            for (NTNvAdministrativePolygonsData polygonsData : polygonsDataList) {
                polygonGeometryBuilder.addPolygonsData(polygonsData);
            }

            GlPolygonGeometry polygonGeometry = polygonGeometryBuilder.build();

            // When no geometry is built, the color's earlier renderable stays in the layer,
            // because removeUnusedPolygonRenderable only removes colors that are missing from the
            // grouping.
            if (polygonGeometry == null) {
                continue;
            }

            FloatColor color = polygonsDataEntry.getKey();
            UnlitColorMaterial fillBrush = renderContext.getRenderState();
            fillBrush.setBlend(color);
            fillBrush.setDepthTest(true);
            // The stencil setting is fixed when the renderable is built. A condition change
            // rebuilds everything, because refreshCondition clears the drawn set.
            fillBrush.setStencilTest(mIsFilterEnabled);

            PolygonRenderableImpl fillObj = new PolygonRenderableImpl(polygonGeometry, fillBrush);

            // Replace the renderable registered for this color, queueing the old one for release
            ReentrantLock lock = mAdministrativePolygonLayer.lock;
            lock.lock();
            try {
                // The manager's renderable is keyed by the color's hex string, while fillMap is
                // keyed by the color object. Removals use both keys, so they must refer to the
                // same color.
                String fillKey = color.toHexString();
                PolygonRenderableImpl oldFillObj = (PolygonRenderableImpl) mAdministrativePolygonLayer.fillMap.get(color);
                if (oldFillObj != null) {
                    mAdministrativePolygonLayer.fillManager.removeRenderable(fillKey);
                    // The old renderable is not released here; it is queued in removedFills for
                    // the layer to handle.
                    mAdministrativePolygonLayer.removedFills.add(oldFillObj);
                }
                mAdministrativePolygonLayer.fillManager.addRenderable(fillKey, fillObj);
                mAdministrativePolygonLayer.fillMap.put(color, fillObj);
            } finally {
                lock.unlock();
            }
        }
    }

    private void removeUnusedPolygonRenderable(Set<FloatColor> colorList) {
        // Works on a copy of the keys read outside the lock, so each color is looked up again
        // under the lock before it is removed.
        Set<FloatColor> unusedColorSet = new HashSet<>(mAdministrativePolygonLayer.fillMap.keySet());
        unusedColorSet.removeAll(colorList);

        for (FloatColor color : unusedColorSet) {
            ReentrantLock lock = mAdministrativePolygonLayer.lock;
            lock.lock();
            try {
                PolygonRenderableImpl fillObj = (PolygonRenderableImpl) mAdministrativePolygonLayer.fillMap.get(color);
                if (fillObj != null) {
                    mAdministrativePolygonLayer.fillManager.removeRenderable(color.toHexString());
                    mAdministrativePolygonLayer.fillMap.remove(color);
                    mAdministrativePolygonLayer.removedFills.add(fillObj);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    private void updateAdministrativeLineRenderable(RenderContext renderContext) {
        Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> lineDataMap = groupByLineStyle();

        addLineRenderableToLayer(renderContext, lineDataMap);

        removeUnusedLineRenderable(lineDataMap.keySet());
    }

    private void addLineRenderableToLayer(RenderContext renderContext, Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> lineDataMap) {
        for (Map.Entry<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> lineDataEntry : lineDataMap.entrySet()) {
            NTAdministrativeLineStyle lineStyle = lineDataEntry.getKey();
            List<NTNvAdministrativePolygonsData> lineDataList = lineDataEntry.getValue();

            if (lineStyle == null) {
                continue;
            }

            if (lineDataList.isEmpty()) {
                continue;
            }

            // Skips styles whose fourth color component is zero.
            if (lineStyle.getColor().getValues()[3] == 0F) {
                continue;
            }

            // Skipped styles build no renderable, but their keys stay in lineDataMap.
            // removeUnusedLineRenderable therefore keeps any older renderable registered for such
            // a style.
            if (lineStyle.getWidth() == 0F) {
                continue;
            }

            LineGeometryHolder lineGeometry = createLineGeometry(lineStyle, lineDataList);
            if (lineGeometry == null) {
                continue;
            }

            UnlitColorMaterial lineBrush = renderContext.getRenderState();
            lineBrush.setBlend(lineStyle.getColor());
            lineBrush.setDepthTest(true);
            // The line width is handed to the material through setBrightness.
            lineBrush.setBrightness(lineStyle.getWidth());
            lineBrush.setStencilTest(mIsFilterEnabled);

            GlLineRenderable polygonLineObj = new GlLineRenderable(lineGeometry, lineBrush, 0L);

            // Replace the renderable registered for this line style, queueing the old one for release
            ReentrantLock lock = mAdministrativePolygonLayer.lock;
            lock.lock();
            try {
                // The key joins the color's hex string and the width. For example, width 2.0F
                // appends "2.0", so styles with the same color and width share one key.
                String lineKey = lineStyle.getColor().toHexString() + lineStyle.getWidth();
                GlLineRenderable oldLineObj = (GlLineRenderable) mAdministrativePolygonLayer.lineMap.get(lineStyle);
                if (oldLineObj != null) {
                    mAdministrativePolygonLayer.lineManager.removeRenderable(lineKey);
                    // As with fills, the replaced renderable is queued in removedLines for the
                    // layer.
                    mAdministrativePolygonLayer.removedLines.add(oldLineObj);
                }
                mAdministrativePolygonLayer.lineManager.addRenderable(lineKey, polygonLineObj);
                mAdministrativePolygonLayer.lineMap.put(lineStyle, polygonLineObj);
            } finally {
                lock.unlock();
            }
        }
    }

    private LineGeometryHolder createLineGeometry(NTAdministrativeLineStyle lineStyle, List<NTNvAdministrativePolygonsData> lineDataList) {
        LineGeometryHolder lineGeometry;

        //hairlineの書き方と通常線の書き方が異なるので分ける。
        if (lineStyle.getWidth() == 1.0F) {
            // Only a width of exactly 1.0F takes this path; a width such as 1.5F goes to the
            // regular builder below.
            NTNvGLAdministrativeHairLineGeometryBuilder lineGeometryBuilder = NTNvGLAdministrativeHairLineGeometryBuilder.Companion.builder();
            for (NTNvAdministrativePolygonsData lineData : lineDataList) {
                lineGeometryBuilder.addPolygonsData(lineData);
            }
            lineGeometry = lineGeometryBuilder.build();
        } else {
            NTNvGLAdministrativeLineGeometryBuilder lineGeometryBuilder = NTNvGLAdministrativeLineGeometryBuilder.Companion.builder();
            for (NTNvAdministrativePolygonsData lineData : lineDataList) {
                lineGeometryBuilder.addPolygonsData(lineData);
            }
            lineGeometry = lineGeometryBuilder.build();
        }

        return lineGeometry;
    }

    private void removeUnusedLineRenderable(Set<NTAdministrativeLineStyle> lineDataKeys) {
        // Works like removeUnusedPolygonRenderable, but for line styles and lineMap.
        Set<NTAdministrativeLineStyle> unusedLineStyleSet = new HashSet<>(mAdministrativePolygonLayer.lineMap.keySet());
        unusedLineStyleSet.removeAll(lineDataKeys);

        for (NTAdministrativeLineStyle lineStyle : unusedLineStyleSet) {
            ReentrantLock lock = mAdministrativePolygonLayer.lock;
            lock.lock();
            try {
                GlLineRenderable lineObj = (GlLineRenderable) mAdministrativePolygonLayer.lineMap.get(lineStyle);
                if (lineObj != null) {
                    mAdministrativePolygonLayer.lineManager.removeRenderable(lineStyle.getColor().toHexString() + lineStyle.getWidth());
                    mAdministrativePolygonLayer.lineMap.remove(lineStyle);
                    mAdministrativePolygonLayer.removedLines.add(lineObj);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    private void updateDrawingMap(Map<String, NTNvAdministrativePolygonsData> createCodeList, Set<String> removeCodeManager) {
        for (Map.Entry<String, NTNvAdministrativePolygonsData> entry : createCodeList.entrySet()) {
            String newCode = entry.getKey();

            NTAdministrativePolygonData requestInfo = mPolygonRequestMap.get(newCode);
            if (requestInfo == null) {
                continue;
            }

            NTNvAdministrativePolygonsData polygonsData = entry.getValue();
            // Each code gets its own style object. Codes then share a line renderable only when
            // groupByLineStyle treats their styles as the same map key.
            NTAdministrativeLineStyle lineStyle = new NTAdministrativeLineStyle(
                    new FloatColor(requestInfo.getPolylineColor()),
                    requestInfo.getPolylineWidth());

            NTAdministrativePolygonsDrawData drawData = new NTAdministrativePolygonsDrawData(
                    polygonsData,
                    new FloatColor(requestInfo.getPolygonColor()),
                    lineStyle);
            mDrawingPolygonsMap.put(newCode, drawData);
        }

        // Removals run after additions. The two sets never overlap, so the order does not change
        // the result.
        for (String removeCode : removeCodeManager) {
            mDrawingPolygonsMap.remove(removeCode);
        }
    }

    private Map<FloatColor, List<NTNvAdministrativePolygonsData>> groupByPolygonColor() {
        Map<FloatColor, List<NTNvAdministrativePolygonsData>> groupedPolygonsMap = new HashMap<>();

        for (NTAdministrativePolygonsDrawData drawingPolygonData : mDrawingPolygonsMap.values()) {
            if (drawingPolygonData == null) {
                continue;
            }

            List<NTNvAdministrativePolygonsData> polygonsDataList = groupedPolygonsMap.get(drawingPolygonData.getColor());
            if (polygonsDataList == null) {
                polygonsDataList = new ArrayList<>();
                groupedPolygonsMap.put(drawingPolygonData.getColor(), polygonsDataList);
            }

            polygonsDataList.add(drawingPolygonData.getPolygonsData());
        }

        return groupedPolygonsMap;
    }

    private Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> groupByLineStyle() {
        Map<NTAdministrativeLineStyle, List<NTNvAdministrativePolygonsData>> polylineDataMap = new HashMap<>();

        for (NTAdministrativePolygonsDrawData drawingPolygonData : mDrawingPolygonsMap.values()) {
            // Styles that count as equal map keys share one list, so each distinct style becomes
            // one line renderable.
            List<NTNvAdministrativePolygonsData> polylineDataList = polylineDataMap.get(drawingPolygonData.getLineStyle());
            if (polylineDataList == null) {
                polylineDataList = new ArrayList<>();
                polylineDataMap.put(drawingPolygonData.getLineStyle(), polylineDataList);
            }

            polylineDataList.add(drawingPolygonData.getPolygonsData());
        }

        return polylineDataMap;
    }

    /**
     * 新しく描画するコードを取得
     *
     * @param zoom ズームレベルの値
     * @return 描画コードリスト
     */
    private Map<String, NTNvAdministrativePolygonsData> pickUpNewCode(float zoom) {
        // A code is picked only when it is requested, not already drawn, inside its zoom range and
        // already parsed.
        Map<String, NTNvAdministrativePolygonsData> codeManagerList = new HashMap<>();

        for (Map.Entry<String, NTAdministrativePolygonData> drawEntry : mPolygonRequestMap.entrySet()) {
            String code = drawEntry.getKey();

            if (mDrawingPolygonsMap.containsKey(code)) {
                continue;
            }

            // The zoom passed in is the camera's tile zoom level. The request's own range decides
            // whether the code is shown.
            if (!drawEntry.getValue().getZoomRange().contains(zoom)) {
                continue;
            }

            NTNvAdministrativePolygonsData polygonsData = mPolygonsDataMap.get(code);
            if (polygonsData == null) {
                continue;
            }
            codeManagerList.put(code, polygonsData);
        }
        return codeManagerList;
    }

    /**
     * 描画対象外になったコードを取得
     *
     * @param zoom ズームレベルの値
     * @return 描画対象外になったコードリスト
     */
    private Set<String> pickupRemovedCode(float zoom) {
        // A drawn code is removed when its request is gone or null, when the zoom leaves its
        // range, or when its parsed data is missing.
        Set<String> removeCodeManager = new HashSet<>();

        for (String code : mDrawingPolygonsMap.keySet()) {

            if (!mPolygonRequestMap.containsKey(code)) {
                removeCodeManager.add(code);
                continue;
            }

            NTAdministrativePolygonData data = mPolygonRequestMap.get(code);
            if (data == null) {
                removeCodeManager.add(code);
                continue;
            }

            if (!data.getZoomRange().contains(zoom)) {
                removeCodeManager.add(code);
                continue;
            }

            if (!mPolygonsDataMap.containsKey(code)) {
                removeCodeManager.add(code);
            }
        }
        return removeCodeManager;
    }

    /**
     * Runs before the code scan on every update. A new serial clears only the drawn set, so in
     * this same pass every requested code is rebuilt from the parsed data already held.
     */
    private void fetchMetaRequestIfNeeded() {
        if (mMetaResult != null) {
            //既にあるMetaが最新ならばリクエストの必要はない
            if (mAdministrativePolygonLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
                return;
            }
        }

        //空の時は最新を取得するためのパラメータ
        NTAdministrativePolygonMetaRequestParam metaRequestParam;
        if (mMetaResult == null) {
            metaRequestParam = new NTAdministrativePolygonMetaRequestParam();
        } else {
            metaRequestParam = new NTAdministrativePolygonMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
        }

        // The cache is asked with the current serial, or with no serial on the first call.
        NTAdministrativePolygonMetaRequestResult metaResult = mAdministrativePolygonLoader.getMetaCacheData(metaRequestParam);

        if (metaResult != null) {
            //最新が渡されたので、差し替え処理を行う。
            boolean isNeedRefresh = true;
            if (mMetaResult != null) {
                //同じSerialを渡されたら書き変える必要なし。
                if (mMetaResult.getMetaInfo().getSerial().equals(metaResult.getMetaInfo().getSerial())) {
                    isNeedRefresh = false;
                }
            }

            // A result carrying the serial already held changes nothing. This avoids clearing and
            // rebuilding on every update while the loader still reports the meta as out of date.
            if (isNeedRefresh) {
                mMetaResult = metaResult;
                clearCache();
                invalidate();
            }
        } else {
            //最新のデータを取得しに行くリクエストはかけておく
            mAdministrativePolygonLoader.addMetaRequestQueue(metaRequestParam);
        }
    }

    /**
     * Looks up each code in the loader's cache. Codes not found there are queued with the loader.
     */
    private void fetchMainRequestIfNeeded(List<String> requestCodeList) {
        for (String code : requestCodeList) {
            NTAdministrativePolygonMainRequestParam requestParam = new NTAdministrativePolygonMainRequestParam(code);
            NTAdministrativePolygonMainRequestResult result = mAdministrativePolygonLoader.getMainCacheData(requestParam);
            if (result != null) {
                // The entry is keyed by the code returned in the result's request parameter, not
                // by the loop's code.
                mCreatingFigureMap.put(result.getRequestParam().getCode(), result.getMainInfo().getPolygonData());
            } else {
                mAdministrativePolygonLoader.addMainRequestQueue(requestParam);
            }
        }
    }
}
