package cn.garlatec.xpg.modules.player

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a thumbnail stood on the screen that opened the player, for its return animation.
 */
class ViewAttr(val x: Int, val y: Int, val width: Int, val height: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ViewAttr> {
        override fun createFromParcel(source: Parcel) = ViewAttr(source.readInt(), source.readInt(), source.readInt(), source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<ViewAttr>(size)
    }
}
