/*
 * Draws UV-ray grid data on the map. On each camera update it finds the visible mesh codes and
 * fills one mesh cache per UvRaysTime value, taking data from the loader's cached results or
 * queueing requests for meshes that are missing. It then attaches the cache for the selected time
 * slot to the layer renderer. All slots share one convert date, and any change to that date, to
 * the condition or to its visibility clears the caches and invalidates so the data is fetched
 * again. init sets the layer and current loader that the update and clear methods use.
 */
package com.sysazo.components.map3.render.manager.uvrays;

import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysKey;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import app.map.layer.uvrays.UvRaysLayer;
import app.map.Environment;
import app.map.NavMapRenderer;
import app.traffic.UvRaysCategory;
import app.traffic.UvRaysTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import render.gl.RenderContext;

public class NTUvRaysManager extends NTAbstractGridManager {

    /**
     * Convert times are formatted and parsed in this zone, so the hour checks in
     * getDrawableUvRaysDate compare hours in that zone.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    /**
     * Convert hours that getDrawableUvRaysDate maps to 06:00 of the same day (morning) or the next
     * day (afternoon).
     */
    private final int morningConvertTime = 6;
    private final int afternoonConvertTime = 18;

    public interface NTUvRaysConvertTimeListener {
        void onChange(Date convertDate, Date drawableDate);
    }

    /**
     * Each per-slot cache starts with room for one mesh, and resizeCache grows them all to the
     * visible mesh count.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private INTUvRaysLoader mUvRaysLoader;
    /**
     * Holds one loader per UvRaysTime value, all created in the constructor; destroyCache empties
     * the map.
     */
    private final Map<UvRaysTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /**
     * A null value means requests are keyed with a null time, and getUvRaysRequestResult does not
     * try its fallback lookup.
     */
    private Date mConvertDate;
    /**
     * Turns mConvertDate into request keys and parses the convert times in results; its zone is
     * set in the constructor.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    /**
     * The slot whose loader is attached to the renderer. Null means the renderer data was cleared,
     * so the next update reattaches a loader.
     */
    private UvRaysTime mCurrentUvRaysTime;
    /**
     * The slot the caller asked to draw; NONE keeps updateUvRays from attaching another loader.
     */
    private UvRaysTime mDrawUvRaysTime;
    private NTUvRaysConvertTimeListener mUvRaysConvertTimeListener;

    private UvRaysLayer mUvRaysLayer;

    private NTUvRaysCondition mCondition;

    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    public NTUvRaysManager(NTMapGLContext mapContext, INTUvRaysLoader uvRaysLoader) {
        super(mapContext, NTDatum.TOKYO);

        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mUvRaysLoader = uvRaysLoader;
        mHeapMeshLoaderMap = new EnumMap<UvRaysTime, NTNvHeapMeshLoader>(UvRaysTime.class);
        for (UvRaysTime uvRaysTime : UvRaysTime.values()) {
            mHeapMeshLoaderMap.put(uvRaysTime, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentUvRaysTime = null;
        mDrawUvRaysTime = UvRaysTime.NONE;
    }


    @Override
    public void init() {
        // The cast requires the map context's environment to be a NavMapRenderer.
        mUvRaysLayer = ((NavMapRenderer) mMapGLContext.environment).uvRaysLayer;
        mCurrentUvRaysTime = mDrawUvRaysTime = UvRaysTime.NONE;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentUvRaysTime);
        // Renderer calls lock on the layer object, and the listener and setCondition lock on it in
        // the same way.
        synchronized (mUvRaysLayer) {
            mUvRaysLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public void onStop() {
        clearCache();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onDestroy() {
        clearCache();
        destroyCache();
        super.onDestroy();
    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    private synchronized void clearDrawCache() {
        // Skips the renderer call when nothing is attached. Resetting to null forces updateUvRays
        // to reattach the requested slot's loader.
        if (mCurrentUvRaysTime != null) {
            synchronized (mUvRaysLayer) {
                mUvRaysLayer.renderer.clearDataCache();
            }
            mCurrentUvRaysTime = null;
        }
    }

    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * Called after clearCache in onDestroy; once it runs, the map holds no loaders.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    private void resizeCache(int size) {
        // capacityがsizeより小さい場合のみ
        if (mCurrentHeapMeshLoader.getCapacity() < size) {
            for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
                meshLoader.jumpUpCapacity(size);
            }
        }
    }

    private void updateUvRays(RenderContext renderContext, Environment environment) {
        // With no condition or a hidden one, the renderer data is dropped and nothing is fetched.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }

        final String[] displayMeshArray = getDisplayMesh(environment);
        if (displayMeshArray == null || displayMeshArray.length == 0) {
            clearDrawCache();
            return;
        }
        final List<String> displayMeshList = Arrays.asList(displayMeshArray);

        // Capacity is raised before fetching so that every visible mesh pushed in this pass fits.
        resizeCache(displayMeshList.size());
        fetchUvRaysIfNeeded(displayMeshList);

        // Reattaches only when the requested slot differs from the attached one. After
        // clearDrawCache the current slot is null, so any slot other than NONE is attached again.
        if (mCurrentUvRaysTime != mDrawUvRaysTime && mDrawUvRaysTime != UvRaysTime.NONE) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawUvRaysTime);
            synchronized (mUvRaysLayer) {
                mUvRaysLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
            }

            mCurrentUvRaysTime = mDrawUvRaysTime;
        }
    }

    private boolean hasCache(String meshCode) {
        // Only the current loader is checked; loadSuccessUvRays pushes a mesh into every slot
        // present in the result.
        return mCurrentHeapMeshLoader.hasCache(meshCode);
    }

    private void fetchUvRaysIfNeeded(List<String> displayMeshList) {
        for (String meshCode : displayMeshList) {
            if (hasCache(meshCode)) {
                continue;
            }

            String convertTime = null;
            if (mConvertDate != null) {
                convertTime = CONVERT_TIME_DATE_FORMATTER.format(mConvertDate);
            }
            NTUvRaysMainRequestParam param = new NTUvRaysMainRequestParam(meshCode, new NTUvRaysKey(convertTime));
            NTUvRaysRequestResult result = getUvRaysRequestResult(param);
            if (result != null) {
                // The convert time is applied first. If it differs, setConvertDate clears every
                // cache, and the mesh data from this same result is then pushed into the emptied
                // caches.
                loadSuccessConvertTime(result.getMainInfo().getConvertTime());
                loadSuccessUvRays(result.getRequestParam().getMeshName(), result.getMainInfo().getUvRaysData());
            } else {
                // Missing meshes are queued on the loader, and later updates pick them up from its
                // cache.
                mUvRaysLoader.addMainRequestQueue(param);
            }
        }
    }

    private NTUvRaysRequestResult getUvRaysRequestResult(NTUvRaysMainRequestParam param) {
        // Tries the exact key first, with the convert time or null.
        NTUvRaysRequestResult result = mUvRaysLoader.getMainCacheData(param);
        if (result != null) {
            return result;
        }

        if (mConvertDate == null) {
            return null;
        }

        // Falls back to the entry stored under a key with no time, and accepts it only if its
        // parsed convert time equals mConvertDate.
        NTUvRaysRequestResult currentResult = mUvRaysLoader.getMainCacheData(new NTUvRaysMainRequestParam(param.getMeshName(), new NTUvRaysKey()));
        if (currentResult == null) {
            return null;
        }

        try {
            Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(currentResult.getMainInfo().getConvertTime());
            if (mConvertDate.equals(convertDate)) {
                return currentResult;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized void loadSuccessConvertTime(String convertTime) {
        try {
            Date date = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);
            // An equal date does nothing, so results that repeat the same convert time do not
            // clear the caches again.
            if (mConvertDate == null || date.compareTo(mConvertDate) != 0) {
                setConvertDate(date);
                if (mUvRaysConvertTimeListener != null) {
                    // The listener runs while this manager's lock is held, with the new date and
                    // the date derived from it.
                    mUvRaysConvertTimeListener.onChange(date, getDrawableUvRaysDate());
                }
            }
        } catch (ParseException e) {
        }
    }

    private void loadSuccessUvRays(String meshCode, Map<UvRaysTime, byte[]> uvRaysData) {
        for (Map.Entry<UvRaysTime, byte[]> entry : uvRaysData.entrySet()) {
            UvRaysTime time = entry.getKey();
            byte[] uvRays = entry.getValue();
            NTNvHeapMeshLoader meshLoader = mHeapMeshLoaderMap.get(time);
            meshLoader.push(meshCode, uvRays);
        }
    }

    public void setConvertDate(Date date) {
        mConvertDate = date;
        // Each change drops all cached meshes and renderer data before redrawing.
        clearCache();
        invalidate();
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public void setDrawUvRaysTime(UvRaysTime uvRaysTime) {
        // Detaches the current loader so the next update attaches the loader for the new slot.
        clearDrawCache();
        mDrawUvRaysTime = uvRaysTime;
        invalidate();
    }

    public UvRaysTime getDrawUltravioletRaysTime() {
        return mDrawUvRaysTime;
    }

    public synchronized void setCondition(final NTUvRaysCondition condition) {
        // Passing the same instance again is a no-op and leaves the caches intact.
        if (mCondition == condition) {
            return;
        }

        if (mCondition != null) {
            // Unhooks the old condition so its status changes no longer reach this manager.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (condition != null){
            mCondition.setStatusChangeListener(new NTUvRaysCondition.NTOnUvRaysStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean visibility) {
                    // When the layer is shown or hidden, its caches are emptied so meshes are
                    // fetched again for the current state.
                    if (visibility) {
                        clearCache();
                    }

                    final UvRaysLayer layer = mUvRaysLayer;
                    // Colors come from the condition captured when the listener was registered,
                    // and each one is split into ARGB parts for its category's color index.
                    final Map<UvRaysCategory, Integer> colorMap = condition.getColorMap();
                    synchronized (layer) {
                        for (Map.Entry<UvRaysCategory, Integer> entry : colorMap.entrySet()) {
                            final Integer color = entry.getValue();
                            layer.renderer.setColor(entry.getKey().colorIndex, Color.alpha(color),
                                    Color.red(color), Color.green(color), Color.blue(color));
                        }
                    }

                    // Invalidate
                    invalidate();
                }
            });

            // Applies the condition's current colors now rather than waiting for a status change.
            for (Map.Entry<UvRaysCategory, Integer> entry : condition.getColorMap().entrySet()) {
                final Integer color = entry.getValue();
                final UvRaysLayer layer = mUvRaysLayer;
                synchronized (layer) {
                    layer.renderer.setColor(entry.getKey().colorIndex, Color.alpha(color),
                            Color.red(color), Color.green(color), Color.blue(color));
                }
            }
        }

        // Runs even when the condition becomes null, so the next update finds no condition and
        // clears the renderer data.
        clearCache();
        invalidate();
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }

    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        super.updateCamera(renderContext, environment);

        // Runs under this manager's lock, after the base class camera update.
        updateUvRays(renderContext, environment);
    }

    public void setUvRaysConvertTimeListener(NTUvRaysConvertTimeListener uvRaysDateTimeListener) {
        mUvRaysConvertTimeListener = uvRaysDateTimeListener;
    }

    /**
     * Needs a non-null convert date. An hour of 6 returns that day at 06:00:00.000, an hour of 18
     * returns the next day at 06:00, and any other hour returns the convert date unchanged.
     */
    public Date getDrawableUvRaysDate() {
        Calendar calendar = Calendar.getInstance(FORMAT_TIME_ZONE);
        calendar.setTime(mConvertDate);
        if (calendar.get(Calendar.HOUR_OF_DAY) == morningConvertTime) {
            return calcDate(0, calendar);
        }
        else if (calendar.get(Calendar.HOUR_OF_DAY) == afternoonConvertTime) {
            return calcDate(1, calendar);
        }
        return mConvertDate;
    }

    /**
     * Drops minutes, seconds and milliseconds, sets the hour to 6, then adds the given number of
     * days; for example, 0 keeps the same day and 1 moves to the next day.
     */
    private Date calcDate(int after, Calendar calendar) {
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.HOUR_OF_DAY, morningConvertTime);
        calendar.add(Calendar.DAY_OF_MONTH, after);
        return calendar.getTime();
    }
}
