package app.map;

import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.INTCrowdInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSpotLoader;
import com.sysazo.components.map3.options.access.loader.INTMeshClusterLoader;
import com.sysazo.components.map3.options.access.loader.INTLorvaNoLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTParkingStopLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;

import java.util.LinkedList;
import java.util.Map;

/**
 * Holder for the map's loader instances and their shared settings. This class has no constructor,
 * so every field stays null until code outside it assigns one, including environment, listeners
 * and additionTileLoaders. Any loader can be null when read, so readers must check before use.
 */
public final class MapLoaders
{
    /** 描画環境 */
    public Environment environment;

    /** ローダー一覧 */
    public LinkedList listeners;

    /**
     *  ローダインスタンス
     *
     * 降水
     */
    public INTRainfallLoader rainfallLoader;

    /** 降水メッシュ */
    public INTRainfallMeshLoader rainfallMeshLoader;

    /** 天気メッシュ */
    public INTGridWeatherLoader gridWeatherLoader;

    /** 路面凍結メッシュ */
    public INTGridFrozenRoadLoader gridFrozenRoadLoader;

    /** 花粉 */
    public INTPollenLoader pollenLoader;

    /** 気温 */
    public INTTemperatureLoader temperatureLoader;

    /** 台風 */
    public INTTyphoonLoader typhoonLoader;

    /** 積雪 */
    public INTSnowCoverLoader snowCoverLoader;

    /** 積雪深ローダ */
    public INTSnowDepthLoader snowDepthLoader;

    /** 雷 */
    public INTThunderLoader thunderLoader;

    /** 風 */
    public INTWindblowLoader windblowLoader;

    /** ランドマーク */
    public INTLandmarkLoader landmarkLoader;

    /** メッシュクラスタローダ */
    public INTMeshClusterLoader meshClusterLoader;

    /** スポット */
    public INTMapSpotLoader mapSpotLoader;

    /** バス */
    public INTBusRouteLoader busRouteLoader;

    /** 電車 */
    public INTTrainRouteLoader trainRouteLoader;

    /** 開通道路 */
    public INTLorvaNoLoader lorvaNoLoader;

    /** カスタムルート情報 */
    public INTCustomizedRouteInfoLoader customizedRouteInfoLoader;

    /** カスタムルート形状 */
    public INTCustomizedRouteShapeLoader customizedRouteShapeLoader;

    /** 右左折規制 */
    public INTTurnRestrictionLoader turnRestrictionLoader;

    /** 街路樹 */
    public INTRoadsideTreeLoader roadsideTreeLoader;

    /** 照明 */
    public INTIlluminationLoader illuminationLoader;

    /** 桜 */
    public INTCherryBlossomLoader cherryBlossomLoader;

    /** マップ構成 */
    public INTMapMarsConfigLoader mapMarsConfigLoader;

    /** 祝日 */
    public INTHolidayLoader holidayLoader;

    /** マップパレット */
    public INTPaletteLoader paletteLoader;

    /** ﾏｯﾌﾟ */
    public INTMapLoader mapLoader;

    /** 屋内用ﾏｯﾌﾟ */
    public INTMapIndoorLoader indoorLoader;

    /** ﾏｯﾌﾟアノテーション */
    public INTMapAnnotationLoader mapAnnotationLoader;

    /** ﾏｯﾌﾟアノテーションライン */
    public INTAnnotationAlongLineLoader annotationAlongLineLoader;

    /** ﾏｯﾌﾟアノテーションPOI */
    public INTAnnotationPOILoader annotationPOILoader;

    /** 衛星 */
    public INTMapSatelliteLoader mapSatelliteLoader;

    /** 追加タイルローダー */
    public Map<String, INTAdditionTileLoader> additionTileLoaders;

    /** 交通渋滞 */
    public INTTrafficCongestionLoader trafficCongestionLoader;

    /** 交通規制情報 */
    public INTTrafficRegulationLoader trafficRegulationLoader;

    /**
     * Like every loader field here, this is public, never set by this class, and may be null.
     */
    public INTTrafficFineLoader trafficFineLoader;

    /** 定義済み規制 */
    public INTDefinedRegulationLoader definedRegulationLoader;

    /** 道路規制 */
    public INTSoldaVoLoader soldaVoLoader;

    /** 駐車・停車 */
    public INTParkingStopLoader parkingStopLoader;

    /** 道幅 */
    public INTRoadWidthLoader roadWidthLoader;

    /** 行政区画コード */
    public INTAdministrativeCodeLoader administrativeCodeLoader;

    /** 行政区画ポリゴン */
    public INTAdministrativePolygonLoader administrativePolygonLoader;

    /** 郵便番号コード */
    public INTPostalCodeShapeCodeLoader postalCodeShapeCodeLoader;

    /** 郵便番号ポリゴン */
    public INTPostalCodeShapeAreaPolygonLoader postalCodeShapeAreaPolygonLoader;

    /** 標高 */
    public INTElevationLoader elevationLoader;

    /** 混雑度 */
    public INTCrowdInfoLoader crowdInfoLoader;

    /** 紫外線 */
    public INTUvRaysLoader uvRaysLoader;

    /**
     * イベント登録
     */
    public final void registerLoaderEvent(INTLoaderEvent loader)
    {
        // The listener is installed before the loader is added to listeners, so if the add
        // throws, the loader still triggers flushes on status changes. Every status change causes
        // a full renderer flush; this listener does no filtering or batching.
        loader.setOnChangeLoaderStatusListener(new NTOnChangeLoaderStatusListener() {
            // The anonymous class reads MapLoaders.this.environment at each callback, not at
            // registration. Reassigning environment later redirects flushes, and environment
            // must be a NavMapRenderer by then or the cast throws ClassCastException inside the
            // loader's callback.
            @Override
            public final void onChangeStatus()
            {
                ((NavMapRenderer) MapLoaders.this.environment).flush();
            }
        });
        // listeners must be assigned before the first registration, or this throws
        // NullPointerException. There is no duplicate check: registering the same loader twice
        // adds it twice and sets its listener again.
        listeners.add(loader);
    }
}
