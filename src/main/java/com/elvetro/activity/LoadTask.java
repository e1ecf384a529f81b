package com.elvetro.activity;

import com.elvetro.service.StatsReporter;

/**
 * Loads the catalog, run in a new thread
 */
final class LoadTask implements Runnable {

    final AppCatalog catalog;
    
    LoadTask(AppCatalog catalog){
        this.catalog=catalog;
    }

	/**
	 * Runs off the UI thread and gives loadCatalog the activity's item list and handler.
	 */
	public final void run() {
		StatsReporter.loadCatalog(catalog.allItems,catalog.handler);
	}
}
