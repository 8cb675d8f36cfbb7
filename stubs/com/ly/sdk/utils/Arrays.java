package com.ly.sdk.utils;

/** Stand-in for the LYSDK host's array helper. */
public class Arrays {
	public static boolean contain(String[] array, String value) {
		return java.util.Arrays.asList(array).contains(value);
	}
}
