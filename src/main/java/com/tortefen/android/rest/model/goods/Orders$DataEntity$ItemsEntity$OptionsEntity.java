/*
 * One ordered option: its text, status, price, ea count, cancel flag and id.
 */
package com.tortefen.android.rest.model.goods;

public class Orders$DataEntity$ItemsEntity$OptionsEntity {
    public String description;
    public String status;
    public int price;
    public int ea;
    public boolean cancellable;
    public int id;
}
