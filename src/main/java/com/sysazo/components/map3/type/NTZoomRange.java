/*
 * Immutable pair of float zoom bounds that can be written to and read back from an Android Parcel,
 * compared by value and tested for membership. writeToParcel writes min and then max, and the
 * Parcel constructor reads them in that same order, so the two must stay matched.
 */
package com.sysazo.components.map3.type;

import android.os.Parcel;
import android.os.Parcelable;

public class NTZoomRange implements Parcelable {

    /**
     * The Parcelable framework uses this creator to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<NTZoomRange> CREATOR = new Parcelable.Creator() {

        @Override
        public final NTZoomRange createFromParcel(Parcel in) {
            return new NTZoomRange(in);
        }

        @Override
        public final NTZoomRange[] newArray(int size) {
            return new NTZoomRange[size];
        }
    };

    public final float min;
    public final float max;

    public NTZoomRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public NTZoomRange(NTZoomRange zoomRange) {
        this.min = zoomRange.min;
        this.max = zoomRange.max;
    }

    public NTZoomRange(Parcel in) {
        this.min = in.readFloat();
        this.max = in.readFloat();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(min);
        dest.writeFloat(max);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof NTZoomRange)) {
            return false;
        }

        NTZoomRange target = (NTZoomRange) o;
        // Exact float comparison: -0.0f equals 0.0f, and a NaN bound never compares equal.
        return (min == target.min) && (max == target.max);
    }

    public final boolean contains(float zoom) {
        // Inclusive at both ends. Example: range 2..5 contains 2, 3.5 and 5 but not 5.1. Because
        // of the negations, a NaN zoom yields true, since both comparisons are false.
        return !(zoom < min) && !(max < zoom);
    }

    @Override
    public final int hashCode() {
        // Both bounds are truncated to int and XORed, so ranges that equals treats as the same get
        // the same hash, while ranges that differ only in fractions collide. Example: 2.5..5.0
        // gives 2 ^ 5 = 7.
        int min = (int) this.min;
        int max = (int) this.max;
        return min ^ max;
    }
}
