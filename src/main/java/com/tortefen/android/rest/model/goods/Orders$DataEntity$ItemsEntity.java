/*
 * One goods item in an order with its options, plus a cached list of rows pairing the item with
 * each option.
 */
package com.tortefen.android.rest.model.goods;

import java.util.ArrayList;
import java.util.List;

public class Orders$DataEntity$ItemsEntity {
    public String goodsId;
    public String goodsName;
    public GoodsPicture goodsPicture;
    public List<Orders$DataEntity$ItemsEntity$OptionsEntity> options;

    ArrayList<Orders$DataEntity$ItemsEntity$OrderItem> mOrderItems;
    /**
     * Built once on the first call and reused, so later changes to options do not show up; options
     * must be non-null. An item with two options yields two rows.
     */
    public ArrayList<Orders$DataEntity$ItemsEntity$OrderItem> getOrderItem() {
        if( mOrderItems == null ){
            mOrderItems = new ArrayList<Orders$DataEntity$ItemsEntity$OrderItem>();
            if( options.size() > 0 ) {
                for( int i = 0; i < options.size(); i++ ) {
                    Orders$DataEntity$ItemsEntity$OrderItem orderItem = new Orders$DataEntity$ItemsEntity$OrderItem( this, options.get( i ) );
                    mOrderItems.add( orderItem );
                }
            }
        }

        return mOrderItems;
    }
}
