package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

/**
 * Dynamic setting of route guidance: which guide phrases are spoken (by phrase number), the
 * velocity-tuned guidance, three guide options, speech and route guidance on or off, and whether
 * guidance starts from the latest known location. GuidanceController hands the phrase flags to the
 * guidance engine.
 */
public final class DynamicSettings extends AbsLibraDynamicSetting {
    public boolean guidePhrase301;
    public boolean guidePhrase302;
    public boolean guidePhrase303;
    public boolean guidePhrase304;
    public boolean guidePhrase305;
    public boolean guidePhrase306;
    public boolean guidePhrase307;
    public boolean guidePhrase310;
    public boolean guidePhrase311;
    public boolean guidePhrase312;
    public boolean guidePhrase313;
    public boolean guidePhrase401;
    public boolean guidePhrase402;
    public boolean guidePhrase403;
    public boolean guidePhrase404;
    public boolean guidePhrase405;
    public boolean guidePhrase406;
    public boolean guidePhrase407;
    public boolean guidePhrase408;
    public boolean guidePhrase409;
    public boolean guidePhrase410;
    public boolean guidePhrase412;
    public boolean guidePhrase413;
    public boolean guidePhrase414;
    public boolean guidePhrase415;
    public boolean guidePhrase416;
    public boolean guidePhrase417;
    public boolean guidePhrase418;
    public boolean guidePhrase419;
    public boolean guidePhrase420;
    public boolean guidePhrase421;
    public boolean guidePhrase422;
    public boolean guidePhrase423;
    public boolean guidePhrase424;
    public boolean velocityTuningGuidance;
    public int guideOptionW;
    public int guideOptionX;
    public int guideOptionY;
    public boolean speechEnabled;
    public boolean routeGuideEnabled;
    public boolean enableStartLatestLocation;
    /** Whether the engine's online route checks are searched (on by default). */
    public boolean routeCheckEnabled = true;
    /** Whether an offline route's section is searched again online (on by default). */
    public boolean sectionSearchEnabled = true;

    public DynamicSettings() {
    }

    /** Copy constructor; a field added to the class must be added here too. */
    public DynamicSettings(final DynamicSettings src) {
        super(0);
        guidePhrase301 = src.guidePhrase301;
        guidePhrase302 = src.guidePhrase302;
        guidePhrase303 = src.guidePhrase303;
        guidePhrase304 = src.guidePhrase304;
        guidePhrase305 = src.guidePhrase305;
        guidePhrase306 = src.guidePhrase306;
        guidePhrase307 = src.guidePhrase307;
        guidePhrase310 = src.guidePhrase310;
        guidePhrase311 = src.guidePhrase311;
        guidePhrase312 = src.guidePhrase312;
        guidePhrase313 = src.guidePhrase313;
        guidePhrase401 = src.guidePhrase401;
        guidePhrase402 = src.guidePhrase402;
        guidePhrase403 = src.guidePhrase403;
        guidePhrase404 = src.guidePhrase404;
        guidePhrase405 = src.guidePhrase405;
        guidePhrase406 = src.guidePhrase406;
        guidePhrase407 = src.guidePhrase407;
        guidePhrase408 = src.guidePhrase408;
        guidePhrase409 = src.guidePhrase409;
        guidePhrase410 = src.guidePhrase410;
        guidePhrase412 = src.guidePhrase412;
        guidePhrase413 = src.guidePhrase413;
        guidePhrase414 = src.guidePhrase414;
        guidePhrase415 = src.guidePhrase415;
        guidePhrase416 = src.guidePhrase416;
        guidePhrase417 = src.guidePhrase417;
        guidePhrase418 = src.guidePhrase418;
        guidePhrase419 = src.guidePhrase419;
        guidePhrase420 = src.guidePhrase420;
        guidePhrase421 = src.guidePhrase421;
        guidePhrase422 = src.guidePhrase422;
        guidePhrase423 = src.guidePhrase423;
        guidePhrase424 = src.guidePhrase424;
        velocityTuningGuidance = src.velocityTuningGuidance;
        guideOptionW = src.guideOptionW;
        guideOptionX = src.guideOptionX;
        guideOptionY = src.guideOptionY;
        speechEnabled = src.speechEnabled;
        routeGuideEnabled = src.routeGuideEnabled;
        enableStartLatestLocation = src.enableStartLatestLocation;
        routeCheckEnabled = src.routeCheckEnabled;
        sectionSearchEnabled = src.sectionSearchEnabled;
    }
}
