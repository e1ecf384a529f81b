/*
 * Checked exception for ad errors, with or without a message.
 */
package com.velrinia.admob;

public final class AdsException extends Exception {
	public AdsException() {
		super();
	}

	public AdsException(String message) {
		super(message);
	}
}
