package app.trafficmap.settings;

/**
 * 交通情報の表示設定のうちON/OFFのみの設定を表すオブジェクト。
 * <br>
 * <p><strong>中身のメンバがtrueであれば、ON、falseであればOFF</strong></p><br>
 *
 */
public final class TrafficLayerToggles
{

    /** 渋滞の表示(ON/OFF) */
    public boolean showJams;

    /** 規制の表示(ON/OFF) */
    public boolean showRestrictions;

    /** 標識の表示(ON/OFF) */
    public boolean showSigns;

}
