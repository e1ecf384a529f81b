package com.elvetro.service;

/**
 * Where an item was shown when it was tapped.
 */
public enum AppSource {
	MORE
}
