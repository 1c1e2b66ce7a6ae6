/*
 * Wraps a single boolean result in a field named data.
 */
package com.tortefen.network.model;

public class BooleanData {
	public boolean data;
}
