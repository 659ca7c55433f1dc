/*
 * Defines the row types a route summary list can hold as one sealed hierarchy: section, start,
 * goal, charge, SaPa, IC-out, road-branch and passing-point rows, plus two singleton rows. Because
 * the hierarchy is sealed, callers can branch over it exhaustively with when. Each row type
 * carries hand-written Parcelable code, where writeToParcel puts fields into the Parcel in a fixed
 * order and the CREATOR companion reads them back in that same order, so the two sequences must
 * always be changed together. On the wire, booleans are 0/1 ints, nullable values follow a
 * presence flag, lists follow their size, and enums are stored by name.
 */
package com.sysazo.local.trafficmap.data.route

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.sysazo.local.trafficmap.data.sapa.SapaConvenienceBland
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities
import com.sysazo.local.trafficmap.data.sapa.SapaFoodShopBland
import com.sysazo.local.trafficmap.data.sapa.SapaGasStationBland
import java.util.Date

/**
 * Each subclass implements Parcelable on its own with no shared serializer, so each subclass's
 * write order is its own wire format and only has to agree with its own CREATOR.
 */
sealed class RouteSummaryListItem : Parcelable {
    /**
     * A header row identified only by a resource id; it parcels as a single int.
     */
    data class SectionItem(val titleRes: Int) : RouteSummaryListItem() {
        /**
         * Zero means the parcel carries no file descriptors; every subclass below returns the same
         * value.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(titleRes)
            }
        }

        /**
         * Equal only when other is exactly a SectionItem, not null and not another subclass, with
         * the same titleRes; a null other yields a null javaClass and so returns false. This
         * agrees with the generated hashCode, which also depends on titleRes alone.
         */
        override fun equals(other: Any?): Boolean {
            if (other?.javaClass != SectionItem::class.java) return false
            return (other as SectionItem).titleRes == this.titleRes
        }

        /**
         * Kotlin exposes a companion named CREATOR as a static field of that name on SectionItem,
         * which is where the Android framework looks for the creator when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<SectionItem> {
            override fun createFromParcel(source: Parcel) = SectionItem(source.readInt())
            /**
             * Returns an array of the requested size filled with nulls, which is the shape
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<SectionItem?> = arrayOfNulls(size)
        }
    }

    /**
     * isExpanded is a var and also a constructor property, so it takes part in equals, hashCode
     * and copy; flipping it makes the item unequal to a copy taken before the change.
     */
    data class StartItem(
        @DrawableRes val iconRes: Int,
        val startName: String,
        val arrivalTime: Date,
        val numbering: String,
        val roadName: String,
        val distanceToNextParent: Int,
        val requiredTimeToNextParent: Int,
        val hasChild: Boolean,
        val sapaCount: Int,
        val spotCount: Int,
        var isExpanded: Boolean
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(iconRes)
                writeString(startName)
                // The Date goes through Java serialization; createFromParcel casts the result back
                // with as Date, which throws if any other object sits at this position.
                writeSerializable(arrivalTime)
                writeString(numbering)
                writeString(roadName)
                writeInt(distanceToNextParent)
                writeInt(requiredTimeToNextParent)
                // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
                writeInt(if (hasChild) 1 else 0)
                writeInt(sapaCount)
                writeInt(spotCount)
                writeInt(if (isExpanded) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<StartItem> {
            /**
             * Reads in exactly the order writeToParcel wrote: int, string, Date, two strings, two
             * ints, flag, two ints, flag. readString()!! would throw on a null slot, but every
             * String field here is non-null when written.
             */
            override fun createFromParcel(source: Parcel) = StartItem(
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<StartItem?> = arrayOfNulls(size)
        }
    }

    data class GoalItem(
        @DrawableRes val iconRes: Int,
        val goalName: String,
        val arrivalTime: Date
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        /**
         * Three values in the order the CREATOR reads them back: icon, name, arrival time.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(iconRes)
                writeString(goalName)
                writeSerializable(arrivalTime)
            }
        }

        companion object CREATOR : Parcelable.Creator<GoalItem> {
            override fun createFromParcel(source: Parcel) = GoalItem(
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date
            )

            override fun newArray(size: Int): Array<GoalItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Five toll ints with no nulls or flags, so the parcel is just five ints in constructor order.
     * Since every slot has the same type, reordering only one side would silently swap amounts
     * instead of failing.
     */
    data class ChargeListItem(
        val cashToll: Int,
        val etcToll: Int,
        val etc2Toll: Int,
        val nightToll: Int,
        val holidayToll: Int
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(cashToll)
                writeInt(etcToll)
                writeInt(etc2Toll)
                writeInt(nightToll)
                writeInt(holidayToll)
            }
        }

        companion object CREATOR : Parcelable.Creator<ChargeListItem> {
            override fun createFromParcel(source: Parcel) = ChargeListItem(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<ChargeListItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Keeps its optional data behind presence flags, so the number of values in the parcel varies
     * with which fields are null.
     */
    data class SaPaItem(
        val sapaId: Int?,
        @DrawableRes val iconRes: Int,
        val sapaName: String,
        val arrivalTime: Date,
        val hasSmartICTollgate: Boolean,
        val parkingStatus: Int?,
        val gasBland: SapaGasStationBland?,
        val conveniBland: List<SapaConvenienceBland>?,
        val foodShopBland: List<SapaFoodShopBland>?,
        val sapaFacilities: List<SapaFacilities>
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // Nullable values are preceded by a presence flag (0 = null, 1 = present)
                if (sapaId == null) {
                    // Example: sapaId = null writes just 0, while sapaId = 42 writes 1 then 42.
                    // The reader checks the flag first and reads the second int only when the flag
                    // is non-zero, which keeps both sides in step.
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(sapaId)
                }
                writeInt(iconRes)
                writeString(sapaName)
                writeSerializable(arrivalTime)
                writeInt(if (hasSmartICTollgate) 1 else 0)
                if (parkingStatus == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(parkingStatus)
                }
                if (gasBland == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Enums are written by name and restored with valueOf, so renaming or removing
                    // a constant makes an older parcel fail with IllegalArgumentException when
                    // read.
                    writeString(gasBland.name)
                }
                if (conveniBland == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size is written before the names. A two-entry list writes 1, 2, name,
                    // name; an empty list writes 1, 0 and reads back as an empty list, distinct
                    // from null, which writes 0 alone.
                    writeInt(conveniBland.size)
                    for (bland in conveniBland) writeString(bland.name)
                }
                if (foodShopBland == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(foodShopBland.size)
                    for (bland in foodShopBland) writeString(bland.name)
                }
                // sapaFacilities is non-null, so it has no presence flag, only its size followed
                // by each name.
                writeInt(sapaFacilities.size)
                for (facilities in sapaFacilities) writeString(facilities.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<SaPaItem> {
            /**
             * Kotlin evaluates constructor arguments left to right, so the readInt calls inside
             * the if expressions consume each flag and then its value in the same order
             * writeToParcel produced them.
             */
            override fun createFromParcel(source: Parcel): SaPaItem {
                return SaPaItem(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readSerializable() as Date,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else SapaGasStationBland.valueOf(
                        source.readString()!!
                    ),
                    if (source.readInt() == 0) null else List(source.readInt()) {
                        // List(n) runs this block n times in index order, reading one enum name
                        // per element.
                        SapaConvenienceBland.valueOf(source.readString()!!)
                    },
                    if (source.readInt() == 0) null else List(source.readInt()) {
                        SapaFoodShopBland.valueOf(source.readString()!!)
                    },
                    List(source.readInt()) { SapaFacilities.valueOf(source.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<SaPaItem?> = arrayOfNulls(size)
        }
    }

    data class IcOutItem(
        @DrawableRes val iconRes: Int,
        val name: String,
        val arrivalTime: Date,
        val distanceToNextPoint: Int,
        val requiredTimeToNextPoint: Int
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        /**
         * Fixed layout of int, string, Date and two ints, with no optional fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(iconRes)
                writeString(name)
                writeSerializable(arrivalTime)
                writeInt(distanceToNextPoint)
                writeInt(requiredTimeToNextPoint)
            }
        }

        companion object CREATOR : Parcelable.Creator<IcOutItem> {
            override fun createFromParcel(source: Parcel) = IcOutItem(
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date,
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<IcOutItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Combines the StartItem-style branch fields with SaPaItem's optional data. The layout is the
     * flagged id, icon, name and time, then the branch strings, ints and flags, then the SaPa
     * flags, lists and facilities, with isExpanded last.
     */
    data class RoadBranchSaPaItem(
        val sapaId: Int?,
        @DrawableRes val iconRes: Int,
        val sapaName: String,
        val arrivalTime: Date,
        val numbering: String,
        val roadName: String,
        val distanceToNextParent: Int,
        val requiredTimeToNextParent: Int,
        val hasChild: Boolean,
        val sapaCount: Int,
        val spotCount: Int,
        val hasSmartICTollgate: Boolean,
        val parkingStatus: Int?,
        val gasBland: SapaGasStationBland?,
        val conveniBland: List<SapaConvenienceBland>?,
        val foodShopBland: List<SapaFoodShopBland>?,
        val sapaFacilities: List<SapaFacilities>,
        var isExpanded: Boolean
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // Same presence-flag scheme as SaPaItem: 0 alone for null, or 1 followed by the
                // value.
                if (sapaId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(sapaId)
                }
                writeInt(iconRes)
                writeString(sapaName)
                writeSerializable(arrivalTime)
                writeString(numbering)
                writeString(roadName)
                writeInt(distanceToNextParent)
                writeInt(requiredTimeToNextParent)
                writeInt(if (hasChild) 1 else 0)
                writeInt(sapaCount)
                writeInt(spotCount)
                writeInt(if (hasSmartICTollgate) 1 else 0)
                if (parkingStatus == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(parkingStatus)
                }
                if (gasBland == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(gasBland.name)
                }
                if (conveniBland == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(conveniBland.size)
                    for (bland in conveniBland) writeString(bland.name)
                }
                if (foodShopBland == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(foodShopBland.size)
                    for (bland in foodShopBland) writeString(bland.name)
                }
                writeInt(sapaFacilities.size)
                for (facilities in sapaFacilities) writeString(facilities.name)
                // isExpanded is the final slot and the CREATOR's last argument reads it, so any
                // new field must be inserted at matching positions on both sides.
                writeInt(if (isExpanded) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<RoadBranchSaPaItem> {
            override fun createFromParcel(source: Parcel): RoadBranchSaPaItem {
                // Argument order is the only thing tying each read to its write, because the
                // parcel holds no field tags; one misplaced read shifts every value after it.
                return RoadBranchSaPaItem(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readSerializable() as Date,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else SapaGasStationBland.valueOf(
                        source.readString()!!
                    ),
                    if (source.readInt() == 0) null else List(source.readInt()) {
                        SapaConvenienceBland.valueOf(source.readString()!!)
                    },
                    if (source.readInt() == 0) null else List(source.readInt()) {
                        SapaFoodShopBland.valueOf(source.readString()!!)
                    },
                    List(source.readInt()) { SapaFacilities.valueOf(source.readString()!!) },
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RoadBranchSaPaItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Same shape and wire layout as StartItem, with spotName in the name slot.
     */
    data class RoadBranchPointItem(
        @DrawableRes val iconRes: Int,
        val spotName: String,
        val arrivalTime: Date,
        val numbering: String,
        val roadName: String,
        val distanceToNextParent: Int,
        val requiredTimeToNextParent: Int,
        val hasChild: Boolean,
        val sapaCount: Int,
        val spotCount: Int,
        var isExpanded: Boolean
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(iconRes)
                writeString(spotName)
                writeSerializable(arrivalTime)
                writeString(numbering)
                writeString(roadName)
                writeInt(distanceToNextParent)
                writeInt(requiredTimeToNextParent)
                writeInt(if (hasChild) 1 else 0)
                writeInt(sapaCount)
                writeInt(spotCount)
                writeInt(if (isExpanded) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<RoadBranchPointItem> {
            /**
             * Same eleven-slot sequence as StartItem's creator.
             */
            override fun createFromParcel(source: Parcel) = RoadBranchPointItem(
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<RoadBranchPointItem?> = arrayOfNulls(size)
        }
    }

    data class PassingPointItem(
        @DrawableRes val iconRes: Int,
        val spotName: String,
        val arrivalTime: Date
    ) : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        /**
         * Same three-slot layout as GoalItem: icon, name, arrival time.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(iconRes)
                writeString(spotName)
                writeSerializable(arrivalTime)
            }
        }

        companion object CREATOR : Parcelable.Creator<PassingPointItem> {
            override fun createFromParcel(source: Parcel) = PassingPointItem(
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date
            )

            override fun newArray(size: Int): Array<PassingPointItem?> = arrayOfNulls(size)
        }
    }

    /**
     * A singleton row with no data of its own.
     */
    object AdItem : RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int so the entry still occupies a slot; the creator reads and
            // discards it.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdItem> {
            override fun createFromParcel(source: Parcel): AdItem {
                source.readInt()
                // Returns the existing object rather than a new instance, so === checks and when
                // branches still match after a round trip.
                return AdItem
            }

            override fun newArray(size: Int): Array<AdItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Same singleton pattern as AdItem: one discarded int on the wire, and the object itself
     * returned on read.
     */
    object UpsellItem: RouteSummaryListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpsellItem> {
            // The read must stay paired with the single writeInt above, or the next entry in a
            // shared parcel would start one int early.
            override fun createFromParcel(source: Parcel): UpsellItem {
                source.readInt()
                return UpsellItem
            }

            override fun newArray(size: Int): Array<UpsellItem?> = arrayOfNulls(size)
        }
    }
}
