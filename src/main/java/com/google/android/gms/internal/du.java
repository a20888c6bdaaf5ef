package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Writes an hl$b as its version, its status and its list, and reads it back in that order.
 */
public class du implements Parcelable.Creator<hl$b> {

	static void writeToParcel(hl$b result, Parcel parcel, int flags) {
		parcel.writeInt(result.versionCode);
		parcel.writeParcelable(result.status, flags);
		parcel.writeList(result.list);
	}

	@Override
	public hl$b createFromParcel(Parcel parcel) {
		int versionCode = parcel.readInt();
		Status status = parcel.readParcelable(Status.class.getClassLoader());
		return new hl$b(versionCode, status, parcel.readArrayList(du.class.getClassLoader()));
	}

	@Override
	public hl$b[] newArray(int size) {
		return new hl$b[size];
	}
}
