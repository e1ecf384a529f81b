/*
 * Calls showExitPopup on the shared AdsFacade instance; AdsFacade.showExitDialog posts it to the
 * UI thread.
 */
package com.velrinia.admob;

final class ShowExitTask implements Runnable {

	@Override
	public final void run() {
		 AdsFacade.instance.showExitPopup();
	}
}
