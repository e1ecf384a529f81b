package com.elvetro;

import com.elvetro.service.StatsReporter;

/**
 * Sets the catalog up: points it at the catalog server, the "catalog.server.url" setting, by
 * default this machine. The game calls it as start, the catalog screen as initialize.
 */
public final class SdkInit {

	public static void initialize() {
		StatsReporter.setServer(System.getProperty("catalog.server.url", "http://localhost:8080/"));
	}

	public static void start() {
		initialize();
	}
}
