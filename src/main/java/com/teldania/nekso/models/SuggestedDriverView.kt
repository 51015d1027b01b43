/*
 * Holds a flat, parcelable snapshot of a suggested driver and their car, built from a
 * TrustedUser<DriverInfo> by from(). Instances pass between Android components through
 * writeToParcel and the private Parcel constructor, which must handle the thirteen fields in the
 * same order. Equality and hashing use only driverId.
 */
package com.teldania.nekso.models

import android.os.Parcel
import android.os.Parcelable

data class SuggestedDriverView(
    var driverId: String,
    var pictureId: String,
    var name: String,
    var rating: Float,
    var ridesCompleted: Int,
    var commonRides: Int,
    var controller: String,
    var royal: Boolean,
    var carMake: String,
    var carColor: String,
    var carModel: String,
    var carYear: Int,
    var carPlate: String
) : Parcelable {
    companion object {
        /**
         * Flattens the nested user, rating, controller and car info into single fields, keeping
         * only the first word of the name (for example "Ann Lee" becomes "Ann").
         */
        fun from(trustedUser: TrustedUser<DriverInfo>) =
            SuggestedDriverView(
                driverId = trustedUser.user.id,
                pictureId = trustedUser.user.picture,
                // first name only; trailing empty parts are dropped before taking the first word
                name = trustedUser.user.name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                rating = trustedUser.user.ratingInfo.rate,
                ridesCompleted = trustedUser.user.ratingInfo.ridesCompleted,
                commonRides = trustedUser.commonRides,
                controller = trustedUser.user.controllerInfo.name,
                royal = trustedUser.user.royal,
                carMake = trustedUser.user.carInfo.car.make,
                carColor = trustedUser.user.carInfo.color,
                carModel = trustedUser.user.carInfo.car.model,
                carPlate = trustedUser.user.carInfo.plate,
                carYear = trustedUser.user.carInfo.year
            )


        /**
         * Parcelable requires this static CREATOR; it rebuilds instances through the private
         * Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedDriverView> =
            object : Parcelable.Creator<SuggestedDriverView> {
                override fun createFromParcel(source: Parcel): SuggestedDriverView {
                    return SuggestedDriverView(source)
                }

                override fun newArray(size: Int): Array<SuggestedDriverView?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so any reordering on one side
     * breaks the other; each !! throws if a null string comes back.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readFloat(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readInt()==1,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(driverId)
        writeString(pictureId)
        writeString(name)
        writeFloat(rating)
        writeInt(ridesCompleted)
        writeInt(commonRides)
        writeString(controller)
        // Stored as an int because the reader turns it back into a Boolean with readInt()==1.
        writeInt(if (royal) 1 else 0)
        writeString(carMake)
        writeString(carColor)
        writeString(carModel)
        writeInt(carYear)
        writeString(carPlate)
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * Two views with the same driverId but different rating or car are equal, so sets and list
     * lookups treat them as one driver.
     */
    override fun equals(other: Any?): Boolean {
        return other!=null && other is SuggestedDriverView && other.driverId == driverId
    }

    /**
     * Matches equals by hashing only driverId.
     */
    override fun hashCode(): Int {
        return driverId.hashCode()
    }


}
