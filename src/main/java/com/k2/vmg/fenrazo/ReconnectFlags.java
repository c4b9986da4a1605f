package com.k2.vmg.fenrazo;

/**
 * Whether a dropped connection may be reopened on its own; Splash clears it before a fresh start.
 */
public class ReconnectFlags {
	/**
	 * The flag starts false, so there is no reconnect until something sets it.
	 */
	public static boolean enabled = false;
}
