/*
 * Calls checkPopup on the shared AdsFacade instance; AdsFacade.showPopup posts it to the UI
 * thread.
 */
package com.velrinia.admob;

final class ShowPopupTask implements Runnable {
    @Override
	public final void run() {
    	AdsFacade.instance.checkPopup();
	}
}
