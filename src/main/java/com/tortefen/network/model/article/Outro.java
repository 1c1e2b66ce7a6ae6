/*
 * Wraps a list of style cards in a single data field.
 */
package com.tortefen.network.model.article;

import com.tortefen.network.model.StyleCard;

import java.util.ArrayList;

public class Outro {
    public ArrayList<StyleCard> data;
}
