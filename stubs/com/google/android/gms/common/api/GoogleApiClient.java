/*
 * Stand-in for Google sign-in, a service that can't be had here. connect() signs in with the account
 * named by the system properties gkquiz.account.name and gkquiz.account.email, and reports it
 * connected, or reports the connection failed when either is unset.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {

	public interface Callbacks {
		void onConnected(String name, String email);

		void onConnectionFailed();
	}

	private final Callbacks callbacks;

	public GoogleApiClient(Callbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		String name = System.getProperty("gkquiz.account.name");
		String email = System.getProperty("gkquiz.account.email");
		if (name == null || email == null) {
			callbacks.onConnectionFailed();
		} else {
			callbacks.onConnected(name, email);
		}
	}
}
