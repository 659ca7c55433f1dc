package properties;

import libra.settings.PollSetting;
import libra.settings.StartupSetting;

/** Settings of the drive log upload (GpsLogController): where it registers, and its session. */
public final class NaviLogProperties extends SettingProperties<StartupSetting, PollSetting> {
    public final String url;
    public String sessionId;

    public NaviLogProperties(String url) {
        this.starterSetting = new StartupSetting();
        this.dynamicSetting = new PollSetting();
        this.url = url;
    }
}
