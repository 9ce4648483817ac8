/*
 * Holds the integer identifier for the XML resource rn_dev_preferences.
 */
package com.BV.LinearGradient;

public final class R$xml {
	public static final int rn_dev_preferences = 2131951623;

	private R$xml() {
	}

}
