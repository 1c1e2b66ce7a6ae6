/*
 * Wraps a single string value in the field data.
 */
package com.tortefen.network.model;

public class StringData {
    public String data;
}
