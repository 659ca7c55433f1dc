/*
 * Enum of two link types that share one fixed app id field.
 */
package traffic;

import org.jetbrains.annotations.NotNull;

public enum DriveSupporterLinkType {
    DRIVE_SUPPORTER_OTHER_BOTTOM_LINK,
    DRIVE_SUPPORTER_HIGHWAY_SEARCH_LINK;

    @NotNull public final String appId = "traffic_app";
}
