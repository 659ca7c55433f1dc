/*
 * Starter setting holding three final sub-settings, two search settings and one speech setting,
 * each created by its field initializer. The copy constructor fills them from source through
 * copy().
 */
package libra.settings;

import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceSearchSetting;
import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceSpeechSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class RecommendSpotSetting extends AbsLibraStarterSetting {

    /** おすすめスポットの検索設定. */
    public final NTRecommendSpotGuidanceSearchSetting searchSetting =
            new NTRecommendSpotGuidanceSearchSetting();

    /** 周辺のおすすめスポットの検索設定. */
    public final NTRecommendSpotGuidanceSearchSetting nearbySearchSetting =
            new NTRecommendSpotGuidanceSearchSetting();

    /** おすすめスポットのガイド音声設定. */
    public final NTRecommendSpotGuidanceSpeechSetting speechSetting =
            new NTRecommendSpotGuidanceSpeechSetting();

    public RecommendSpotSetting() {
    }

    /** コピーコンストラクタ. */
    public RecommendSpotSetting(final RecommendSpotSetting source) {
        // The fields are final, so copying goes into the instances the initializers already
        // created, which run before this body. This constructor keeps the implicit super() and
        // does not call super(0).
        searchSetting.copy(source.searchSetting);
        nearbySearchSetting.copy(source.nearbySearchSetting);
        speechSetting.copy(source.speechSetting);
    }

}
