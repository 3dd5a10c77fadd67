package com.synonor.common.webview

import android.os.Parcel
import android.os.Parcelable

/** The web container's right toolbar button: the command it sends to the page, its icon or text. */
data class ToolBarRightData(val commandName: String?, val rightIcon: Int?, val rightText: String?) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(commandName)
		dest.writeValue(rightIcon)
		dest.writeString(rightText)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<ToolBarRightData> {
		override fun createFromParcel(p: Parcel) = ToolBarRightData(p.readString(), p.readValue(Int::class.java.classLoader) as Int?, p.readString())
		override fun newArray(size: Int) = arrayOfNulls<ToolBarRightData>(size)
	}
}
