/*
 * Carries a name and playUrl pair through Android Parcels, with writeToParcel and VideoCreator
 * kept in the same field order.
 */
package com.velreza.zy_player_android.sources.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Video(
        val name: String?,
        val playUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name and then playUrl; createFromParcel reads them back in this order, so reordering
     * either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(playUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = VideoCreator()
    }

    class VideoCreator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            val name = parcel.readString()
            val playUrl = parcel.readString()
            return Video(name, playUrl)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
