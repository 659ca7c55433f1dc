/*
 * Builds weather, temperature or wind-direction labels from the current NTWeatherInfoCondition and
 * puts them into the renderer's WeatherOverlayLayer, giving each label a TextureSprite icon.
 * Condition changes never touch GL objects directly: they clear the labels and move cached
 * textures to a dispose queue, then set mIsCreateLabel. The next updateCamera call, which runs
 * with a RenderContext, disposes the queued textures, rebuilds the label list once, and fills in
 * missing icons. Icons come from a texture cache keyed by mode and displayed value, so labels that
 * look the same share one sprite. init must run first, because clearing and adding labels lock on
 * the layer object.
 */
package com.sysazo.components.map3.render.manager.weather;

import android.graphics.Bitmap;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.overlay3.TextureSprite;
import app.traffic.WeatherInfoMode;
import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData;
import render.gl.RenderContext;
import weather.WeatherOverlayLayer;
import weather.WeatherPointItem;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 天気・気温・風向向けの{@link NTAbstractGLManager}です.
 */
public class NTWeatherInfoManager extends NTAbstractGLManager {
    /**
     * Null until setWeatherInfoCondition is called. When set, it supplies the mode, the forecast
     * data and the image asset for every label and cache key.
     */
    private NTWeatherInfoCondition mWeatherInfoCondition;
    /**
     * Maps getCacheKey strings to sprites. Nothing evicts entries: they are emptied only by
     * clearCache, which queues the sprites for disposal, and by onUnload.
     */
    private final Map<String, TextureSprite> mTextureCache = new LinkedHashMap<String, TextureSprite>();
    /**
     * Sprites waiting to be disposed. clearCache only queues them, and the start of updateCamera
     * disposes them.
     */
    private final List<TextureSprite> mDisposeTargetList = new LinkedList<TextureSprite>();
    /**
     * Exactly the items this manager placed in the layer, so that clearShowItems can remove only
     * these.
     */
    private final List<WeatherPointItem> mShowLabelList = new LinkedList<WeatherPointItem>();

    private WeatherOverlayLayer mWeatherInfoLayer;

    /**
     * Starts false, so no labels are built until clearShowItems sets it, for example through
     * setWeatherInfoCondition calling clearCache.
     */
    private boolean mIsCreateLabel = false;

    /**
     * コンストラクタ.
     *
     * @param context NTMapGLコンテキスト
     */
    public NTWeatherInfoManager(NTMapGLContext context) {
        super(context);
    }

    @Override
    public void init() {
        // Assumes the environment is a NavMapRenderer, otherwise this throws ClassCastException.
        // The layer is then the lock target in addShowItems and clearShowItems, and locking on
        // null would throw NullPointerException.
        NavMapRenderer renderer = (NavMapRenderer) mMapGLContext.environment;
        mWeatherInfoLayer = renderer.weatherLayer;
    }

    @Override
    public synchronized void updateCamera(RenderContext rc, Environment camera) {
        // Releases textures from earlier cache clears before any new ones are created in this
        // pass.
        if (!mDisposeTargetList.isEmpty()) {
            for (TextureSprite textureSprite : mDisposeTargetList) {
                textureSprite.dispose();
            }
            mDisposeTargetList.clear();
        }

        // Reads the field once, so the null check and the visibility check apply to the same
        // condition object.
        final NTWeatherInfoCondition weatherInfoCondition = mWeatherInfoCondition;
        if (weatherInfoCondition != null && weatherInfoCondition.isVisible()) {
            // Labels are rebuilt once per clear. The flag is reset only after they have been
            // handed to the layer.
            if (mIsCreateLabel) {
                addShowItems(createLabelList());
                mIsCreateLabel = false;
            }

            // Only items without an icon get a texture. This covers new labels and labels whose
            // icons onUnload set to null.
            for (WeatherPointItem item : mShowLabelList) {
                if (item.icon != null) {
                    continue;
                }
                item.icon = getWeatherTexture(rc, item.forecastData);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Queues cached textures for disposal and removes the labels. The queued sprites are
        // disposed only if updateCamera runs again.
        clearCache();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        clearCache();
        super.onDestroy();
    }

    @Override
    public void onUnload() {
        // Drops the icon references, the cache and the dispose queue without calling dispose, and
        // leaves the labels in the layer. The next updateCamera builds fresh textures for them.
        final List<WeatherPointItem> itemList = mShowLabelList;
        for (WeatherPointItem item : itemList) {
            item.icon = null;
        }
        mTextureCache.clear();
        mDisposeTargetList.clear();
        super.onUnload();
    }

    /**
     * 天候情報の設定条件を設定.
     *
     * @param condition 天候情報の設定条件
     */
    public synchronized void setWeatherInfoCondition(NTWeatherInfoCondition condition) {
        mWeatherInfoCondition = condition;
        if (condition != null) {
            // Each newly set condition gets its own listener. Becoming visible clears the cache
            // and rebuilds everything. Becoming hidden only removes the labels, keeping the cached
            // textures, and sets the rebuild flag for when the condition is shown again.
            condition.setOnWeatherInfoStatusChangeListener(new NTWeatherInfoCondition.NTOnWeatherInfoStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isVisible) {
                    if (isVisible) {
                        clearCache();
                    } else {
                        clearShowItems();
                    }
                    invalidate();
                }
            });
        }
        // Runs even for a null condition, so labels from the previous condition disappear and
        // their textures are queued for disposal.
        clearCache();
        invalidate();
    }

    /**
     * 表示情報をキューに追加.
     */
    private synchronized void addShowItems(List<WeatherPointItem> itemList) {
        // New items are appended to the manager's list first. The layer's items are then replaced
        // by that whole list, which also drops anything else the layer held, and its visibleItems
        // are emptied.
        mShowLabelList.addAll(itemList);
        final WeatherOverlayLayer weatherInfoLayer = mWeatherInfoLayer;
        final List<WeatherPointItem> showLabelList = mShowLabelList;
        final WeatherInfoMode weatherInfoMode = mWeatherInfoCondition.getWeatherInfoType();
        // Display mode, items and visibleItems change under the layer's own lock, so code that
        // locks on the layer sees them updated together.
        synchronized (weatherInfoLayer) {
            weatherInfoLayer.displayMode = weatherInfoMode;
            weatherInfoLayer.items.clear();
            weatherInfoLayer.visibleItems.clear();
            weatherInfoLayer.items.addAll(showLabelList);
            weatherInfoLayer.notifyChanged();
        }
    }

    /**
     * キャッシュをクリア.
     */
    private synchronized void clearCache() {
        if (mTextureCache != null) {
            mDisposeTargetList.addAll(mTextureCache.values());
            mTextureCache.clear();
        }
        clearShowItems();
    }

    /**
     * 表示情報をクリア.
     */
    private synchronized void clearShowItems() {
        final WeatherOverlayLayer weatherInfoLayer = mWeatherInfoLayer;
        final List<WeatherPointItem> showLabelList = mShowLabelList;
        synchronized (weatherInfoLayer) {
            // Removes only this manager's items from the layer, unlike addShowItems, which
            // replaces the layer's contents.
            weatherInfoLayer.items.removeAll(showLabelList);
            weatherInfoLayer.visibleItems.removeAll(showLabelList);
            weatherInfoLayer.notifyChanged();
        }
        mShowLabelList.clear();
        mIsCreateLabel = true;
    }

    /**
     * 表示するラベルを生成.
     *
     * @return 表示するラベルリスト
     */
    private synchronized List<WeatherPointItem> createLabelList() {
        final List<WeatherPointItem> itemList = new LinkedList<WeatherPointItem>();
        // Both flags are true only in WIND_DIRECTION mode, and false for weather and temperature.
        final boolean rotate = mWeatherInfoCondition.getWeatherInfoType() == WeatherInfoMode.WIND_DIRECTION;
        final boolean useSecondary = mWeatherInfoCondition.getWeatherInfoType() == WeatherInfoMode.WIND_DIRECTION;

        // Iterates over a new list copied from the group's forecast list, not over the group's
        // list itself.
        List<NTLocationWeatherForecastData> forecastList = new LinkedList<NTLocationWeatherForecastData>(mWeatherInfoCondition.getForecastDataGroup().getForecastDataList());
        for (NTLocationWeatherForecastData forecastInfo : forecastList) {
            final WeatherPointItem wPoint = new WeatherPointItem(forecastInfo, mWeatherInfoCondition.getWeatherInfoType());
            wPoint.rotateWithDirection = rotate;
            wPoint.useSecondaryDraw = useSecondary;
            // Set in every mode, although rotation is only enabled for wind direction.
            wPoint.directionOffset = forecastInfo.getWindDirection();
            itemList.add(wPoint);
        }

        return itemList;
    }

    /**
     * 天候情報キャッシュのキーを取得
     *
     * @param locationWeatherData 天候情報キャッシュ
     * @return 天候情報キャッシュのキー
     */
    private String getCacheKey(NTLocationWeatherForecastData locationWeatherData) {
        // The mode name prefix keeps keys for different modes apart. For example, a temperature of
        // 23.7 gives the key TEMPERATURE_23.
        String key = mWeatherInfoCondition.getWeatherInfoType().name() + "_";
        new NTWeatherBitmapCreator(mMapGLContext.getResources(), mWeatherInfoCondition.getImageAsset());
        switch (mWeatherInfoCondition.getWeatherInfoType()) {
            case WEATHER:
                key = StringBuilderUtils
                        .startBuilder(key).append(locationWeatherData.getWeatherValue().toString()).toString();
                break;
            case TEMPERATURE:
                key = StringBuilderUtils
                        .startBuilder(key).append(Integer.toString((int) locationWeatherData.getTemperature())).toString();
                break;
            case WIND_DIRECTION:
                NTLocationWeatherForecastData.NTWindSpeedType windSpeedType = locationWeatherData.getWindSpeedType();
                // With an UNKNOWN speed type the direction is left out, so every unknown-speed
                // point shares the key WIND_DIRECTION_UNKNOWN.
                if (windSpeedType.equals(NTLocationWeatherForecastData.NTWindSpeedType.UNKNOWN)) {
                    key = StringBuilderUtils
                            .startBuilder(key).append(String.valueOf(windSpeedType.name())).toString();
                } else {
                    key = StringBuilderUtils
                            .startBuilder(key).append(String.valueOf(locationWeatherData.getWindDirection() + "_" + windSpeedType.name())).toString();
                }
                break;
        }
        return key;
    }

    /**
     * 天候情報のBitmapを生成.
     *
     * @param locationWeatherData 天候情報キャッシュ
     * @return 天候情報のBitmap
     */
    private Bitmap getWeatherBitmap(NTLocationWeatherForecastData locationWeatherData) {
        Bitmap bitmap = null;
        // A creator is made on each call, but it is only reached on a cache miss in
        // getWeatherTexture.
        final NTWeatherBitmapCreator bitmapCreator = new NTWeatherBitmapCreator(mMapGLContext.getResources(), mWeatherInfoCondition.getImageAsset());
        switch (mWeatherInfoCondition.getWeatherInfoType()) {
            case WEATHER:
                bitmap = bitmapCreator.createWeatherMarkBitmap(locationWeatherData);
                break;
            case TEMPERATURE:
                bitmap = bitmapCreator.createTemperatureBitmap(locationWeatherData);
                break;
            case WIND_DIRECTION:
                bitmap = bitmapCreator.createWindDirectionBitmap(locationWeatherData);
                break;
        }
        return bitmap;
    }

    /**
     * キャッシュから天候情報を取得.
     *
     * @param rc                  RenderContext
     * @param locationWeatherData 天候情報キャッシュ
     * @return 天候情報
     */
    private TextureSprite getWeatherTexture(RenderContext rc, NTLocationWeatherForecastData locationWeatherData) {
        // Everything that decides the bitmap for the current mode must be in the key, or different
        // values would be drawn with the same cached sprite.
        final String cacheKey = getCacheKey(locationWeatherData);
        final TextureSprite textureItem = mTextureCache.get(cacheKey);
        if (textureItem != null) {
            return textureItem;
        }

        final Bitmap bitmap = getWeatherBitmap(locationWeatherData);
        // The sprite needs the RenderContext, which is why textures are only created from
        // updateCamera.
        final TextureSprite newTextureItem = new TextureSprite(rc, bitmap);
        mTextureCache.put(cacheKey, newTextureItem);
        return newTextureItem;
    }

}
