/*
 * Parcelable holder for an Android Account plus a version code; every constructor chains into the
 * two-argument one, and both public constructors fix the version at 1.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hl$a implements SafeParcelable {
    public static final dt CREATOR = new dt();
    final int versionCode;
    public final Account account;

    /**
     * Resolves through the Account constructor, giving version 1 and a null account.
     */
    public hl$a() {
        this(null);
    }

    hl$a(int versionCode, Account account) {
        this.versionCode = versionCode;
        this.account = account;
    }

    public hl$a(Account account) {
        this(1, account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writing is handed to a static method on the CREATOR's class, passing this object.
        dt.writeToParcel(this, parcel, i);
    }
}
