package swept;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * One point of the swept pass trail: where the car was, and its distance in metres from the point
 * kept before it (0 for the first). Entries compare by identity, so two visits to one place stay two.
 */
public final class SweptPassEntry {
    public final NTGeoLocation location;
    public final int distance;

    public SweptPassEntry(NTGeoLocation location, int distance) {
        this.location = location;
        this.distance = distance;
    }
}
