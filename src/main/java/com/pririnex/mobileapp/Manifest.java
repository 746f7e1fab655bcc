/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.pririnex.mobileapp;

public final class Manifest {
    public static final class permission {
		public static final String C2D_MESSAGE = "org.lanraro.cyvaria.app.permission.C2D_MESSAGE";
	}
}
