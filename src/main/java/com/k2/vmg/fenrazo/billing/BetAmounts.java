package com.k2.vmg.fenrazo.billing;

/**
 * The bet amounts a player can pick on the bet sliders (create table, set blind), in ascending
 * order; the slider's positions are the indexes of this table.
 */
public class BetAmounts {
	private static final long[] VALUES = { 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000,
			100000, 200000, 500000, 1000000 };

	public static long[] getValues() {
		// A copy is returned, so callers cannot change the shared table.
		return VALUES.clone();
	}
}
