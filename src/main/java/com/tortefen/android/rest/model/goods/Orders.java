/*
 * A page of orders with paging info; setStatus updates option statuses in place for one order.
 */
package com.tortefen.android.rest.model.goods;

import com.tortefen.android.rest.model.Paging;

import java.util.List;

public class Orders {
    public List<Orders$DataEntity> data;
    public Paging paging;

    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    /**
     * Does nothing when orderId is null; otherwise data must be non-null. Every order whose id
     * matches, not only the first, has each option of each of its items set to status.
     */
    public void setStatus(String status, String orderId) {
        if( orderId != null ) {
            for( Orders$DataEntity entity : data ) {
                if( entity.id != null && entity.id.equals( orderId ) && entity.items != null ) {
                    for( Orders$DataEntity$ItemsEntity itemsEntity : entity.items ) {
                        if( itemsEntity.options != null ) {
                            for( Orders$DataEntity$ItemsEntity$OptionsEntity optionsEntity : itemsEntity.options ) {
                                optionsEntity.status = status;
                            }
                        }
                    }
                }
            }
        }
    }
}
