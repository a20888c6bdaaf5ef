/*
 * Each test writes a holder into a real Parcel, rewinds it, and reads it back through CREATOR,
 * then checks that every field survived the round trip.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	private static Parcel written(android.os.Parcelable p) {
		Parcel parcel = Parcel.obtain();
		p.writeToParcel(parcel, 0);
		// Rewinding to 0 is required; without it, reading would start at the end of the data just
		// written.
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void accountHolderComesBackThroughItsCreator() {
		Account account = new Account("ada@example.com", "com.google");
		hl$a back = hl$a.CREATOR.createFromParcel(written(new hl$a(account)));
		// The one-argument constructor is expected to set version 1.
		assertEquals(1, back.versionCode);
		assertEquals(account, back.account);
	}

	@Test
	public void statusAndListComeBackThroughTheirCreator() {
		// The list mixes a String and an Integer, so writeList and readArrayList must keep both
		// element types.
		hl$b back = hl$b.CREATOR.createFromParcel(written(new hl$b(3, new Status(7), Arrays.asList("x", 5))));
		assertEquals(3, back.versionCode);
		assertEquals(7, back.status.getStatusCode());
		assertEquals(Arrays.asList("x", 5), back.list);
	}
}
