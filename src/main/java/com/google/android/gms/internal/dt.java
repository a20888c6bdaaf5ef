package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an hl$a as its version and its account, and reads it back in that order.
 */
public class dt implements Parcelable.Creator<hl$a> {

	static void writeToParcel(hl$a holder, Parcel parcel, int flags) {
		parcel.writeInt(holder.versionCode);
		parcel.writeParcelable(holder.account, flags);
	}

	@Override
	public hl$a createFromParcel(Parcel parcel) {
		int versionCode = parcel.readInt();
		return new hl$a(versionCode, parcel.readParcelable(Account.class.getClassLoader()));
	}

	@Override
	public hl$a[] newArray(int size) {
		return new hl$a[size];
	}
}
