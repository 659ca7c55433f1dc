package app.color;

import com.sysazo.components.common.location.NTDatum;

/**
 * The geodetic datum of the map data, which is also the base datum the map is drawn in.
 */
public final class DatumSettings {

    public final NTDatum datum;

    public DatumSettings(NTDatum datum) {
        this.datum = datum;
    }

    public NTDatum getBaseDatum() {
        return datum;
    }
}
