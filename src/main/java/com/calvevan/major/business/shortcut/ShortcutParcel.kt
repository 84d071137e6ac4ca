package com.calvevan.major.business.shortcut

import android.os.Parcel
import android.os.Parcelable

/**
 * An entry's target, handed on in the entry's intent: its type, value, label, image and subtitle.
 */
class ShortcutParcel(
    val type: ShortcutType,
    val value: String,
    val label: String = "",
    val image: String? = null,
    val subtitle: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
        dest.writeString(label)
        dest.writeString(image)
        dest.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortcutParcel> {
            override fun createFromParcel(source: Parcel): ShortcutParcel = ShortcutParcel(
                ShortcutType.valueOf(source.readString()!!),
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString(),
                source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
        }
    }
}
