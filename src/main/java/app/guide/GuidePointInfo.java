/*
 * Mutable record of one guide point's distance, predicted pass time, passed flag and spot name.
 * Its toString is for logging.
 */
package app.guide;

import java.util.Date;
import java.util.LinkedHashMap;

public final class GuidePointInfo {
    // 案内地点情報
    public GuidePoint guidePoint;
    // 現在地から案内地点までの距離
    public int distance;
    // 到達予測時間(秒)
    public long passTimeSeconds;
    // 通過しているか
    public boolean passed;
    // 代表名称
    public String spotName;

    @Override
    public final String toString() {
        // The LinkedHashMap keeps keys in insertion order, so the printed fields follow the put
        // order below.
        return new LinkedHashMap<String, Object>() {
            {
                put("GuidePoint", guidePoint);
                put("DistanceFromCurrentLocation(m)", distance);
                put("ForecastPassTime(s)", passTimeSeconds);
                Date date = null;
                // Converts the relative time into a wall-clock date at print time, so 90 s gives
                // now + 90000 ms and shifts on every call; zero or less prints null.
                if (passTimeSeconds > 0) {
                    long now = System.currentTimeMillis();
                    now += passTimeSeconds * 1000L;
                    date = new Date(now);
                }
                put("ForecastPassDateTime", date);
                put("isPassed", passed);
                put("SpotName", spotName);
            }
        }.toString();
    }
}
