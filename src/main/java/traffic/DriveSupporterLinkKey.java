/*
 * Enum of link keys. Each pairs its own link name with an app id and a placeholder.
 */
package traffic;

import org.jetbrains.annotations.NotNull;

public enum DriveSupporterLinkKey {
    DRIVE_SUPPORTER_OTHER_BOTTOM_LINK("traffic_app_other_bottom_link"),
    DRIVE_SUPPORTER_FARE_SEARCH_RESULT_LINK("traffic_app_fare_search_result_link");

    /**
     * The initializer is a constant, so every key reports the same app id.
     */
    @NotNull public final String appId = "traffic_app";
    @NotNull public final String placeholder;
    @NotNull public final String linkName;

    DriveSupporterLinkKey(@NotNull String linkName) {
        // Every constant gets the same placeholder; only linkName differs between constants.
        this.placeholder = "nothing";
        this.linkName = linkName;
    }
}
