package com.k2.vmg.fenrazo;

/**
 * The server family a build talks to; it picks the avatar image host and the analytics id.
 */
public enum ServerRegion {
	/**
	 * The ordinals follow this order, so reordering changes any ordinal that was stored.
	 */
	GDG, TCVN, TBAI
}
