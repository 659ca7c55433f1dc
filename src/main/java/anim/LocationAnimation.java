package anim;

import com.sysazo.components.common.location.NTGeoLocation;

/** Animates a place on the map from one location to another, in a straight line of latitude and longitude. */
public class LocationAnimation extends Animation {
    public interface Callback {
        void onLocation(NTGeoLocation location);
    }

    public final NTGeoLocation from;
    public final NTGeoLocation to;
    public Callback updateListener;

    public LocationAnimation(NTGeoLocation from, NTGeoLocation to) {
        this.from = new NTGeoLocation(from);
        this.to = new NTGeoLocation(to);
    }

    @Override
    protected void apply(double ratio) {
        if (updateListener == null) return;
        updateListener.onLocation(new NTGeoLocation(
                from.getLatitude() + (to.getLatitude() - from.getLatitude()) * ratio,
                from.getLongitude() + (to.getLongitude() - from.getLongitude()) * ratio));
    }
}
