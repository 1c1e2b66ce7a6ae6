/*
 * Banner content: main and sub titles, button text, image URL and destination, identified by id
 * and name.
 */
package com.tortefen.android.rest.model;

public class ShoulderBanner {
    public String id;
    public String name;
    public String mainTitle;
    public String subTitle;
    public String buttonText;
    public String imageUrl;
    public String destination;
}
