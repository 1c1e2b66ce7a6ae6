/*
 * One tag made of brand, category and detail text, and serializable.
 */
package com.tortefen.network.model;

import java.io.Serializable;

public class TagItem implements Serializable {
    public String brand;
    public String category;
    public String detail;
}
