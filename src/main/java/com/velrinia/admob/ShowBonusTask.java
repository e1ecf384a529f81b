/*
 * Calls showBonusPopup on the shared AdsFacade instance; AdsFacade.showBonus posts it to the UI
 * thread.
 */
package com.velrinia.admob;

final class ShowBonusTask implements Runnable {
	@Override
	public final void run() {
		 AdsFacade.instance.showBonusPopup();
	}
}
