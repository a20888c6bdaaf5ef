/*
 * Stand-in for the Play services SafeParcelable: a Parcelable and nothing more.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
