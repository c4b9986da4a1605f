package com.k2.vmg.fenrazo;

/**
 * Describes which tracker is needed
 */
public enum TrackerName{
	/**
	 * Picks which analytics tracker is wanted.
	 */
	APP_TRACKER,
		/**
		 * Each constant names one tracker; the ordinals follow this order.
		 */
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
};
