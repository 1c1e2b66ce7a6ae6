/*
 * Pairs a display text with a value, both set by the constructor.
 */
package com.tortefen.android.rest.model;

public class TextValueData {

    public String text;
    public String value;

    public TextValueData(String text, String value) {

        this.text = text;
        this.value = value;
    }
}
