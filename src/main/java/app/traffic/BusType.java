/*
 * Six bus categories, each mapped to a lowercase string code, with no lookup from code back to
 * constant.
 */
package app.traffic;

public enum BusType {
    SHUTTLE_BUS("shuttle_bus"),
    LOCAL_BUS("local_bus"),
    HIGHWAY_BUS("highway_bus"),
    OTHER_BUS("other_bus"),
    SPECIAL_BUS("special_bus"),
    CONTACT_BUS("contact_bus");

    public final String code;

    BusType(String code) {
        this.code = code;
    }
}
