/*
 * Callback interface with a single no-argument method that is called to report one ad event.
 */
package com.velrinia.admob;

public interface AdListener {
	
	  void onAdEvent();

}
