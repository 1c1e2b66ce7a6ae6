/*
 * One order: its id, its order time string and its goods items.
 */
package com.tortefen.android.rest.model.goods;

import java.util.List;

public class Orders$DataEntity {
    public String id;
    public String orderedAt;
    public List<Orders$DataEntity$ItemsEntity> items;

}
