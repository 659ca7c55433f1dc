/*
 * Carries an entry with a required name, time and location, plus an optional id, facility id list,
 * distance, date and type, and flattens it into an Android Parcel field by field. writeToParcel
 * and CREATOR.createFromParcel work as a pair: each value is written and read back in constructor
 * order. Adding, removing or reordering a field therefore means changing both in step, or every
 * later read is shifted.
 */
package com.sysazo.local.trafficmap.data.sapa

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.components.common.location.NTGeoLocation
import java.util.Date

data class Sapa(
    val sapaId: Int? = null,

    val name: String,

    val facilityList: List<Int>? = null,

    val distance: Int? = null,

    val time: Int,

    val date: Date? = null,

    val type: Int? = null,

    val location: NTGeoLocation
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a presence flag followed by the value when present. For
     * example, sapaId = 7 becomes the ints 1, 7, while sapaId = null becomes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sapaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sapaId)
        }

        parcel.writeString(name)

        // After its flag the list writes its size and then its elements, so [1, 4] goes out as 1,
        // 2, 1, 4. The size tells the reader how many ints follow.
        if (facilityList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(facilityList.size)
            for (facility in facilityList) {
                parcel.writeInt(facility)
            }
        }

        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distance)
        }

        parcel.writeInt(time)

        // date goes through Java serialization, which also carries a null value, so it needs no
        // presence flag of its own.
        parcel.writeSerializable(date)

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }

        parcel.writeParcelable(location, flags)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sapa> {
            // Arguments are positional and are read in write order. Each inline readInt reads the
            // presence flag before deciding whether to read a value. name and location are read
            // with !!, so a null in either place throws instead of producing a Sapa.
            override fun createFromParcel(parcel: Parcel) = Sapa(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                parcel.readString()!!,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Size-prefixed list of ints
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    repeat(size) {
                        list.add(parcel.readInt())
                    }
                    list
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                parcel.readInt(),

                parcel.readSerializable() as Date?,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                parcel.readParcelable(Sapa::class.java.classLoader)!!
            )


            override fun newArray(size: Int) = arrayOfNulls<Sapa>(size)
        }
    }
}
