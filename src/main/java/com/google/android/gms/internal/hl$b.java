/*
 * Parcelable result pairing a Status with a raw List and a version code. The public constructor
 * sets only the version, to 1, leaving status and list null until assigned through their public
 * fields; the package-private constructor sets all three.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements SafeParcelable {
    public static final du CREATOR = new du();

    public List list;
    public Status status;
    final int versionCode;

    public hl$b() {
        versionCode = 1;
    }

    hl$b(int versionCode, Status status, List list) {
        this.versionCode = versionCode;
        this.status = status;
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writing is handed to a static method on the CREATOR's class.
        du.writeToParcel(this, parcel, i);
    }
}
