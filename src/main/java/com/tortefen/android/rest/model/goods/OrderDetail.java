/*
 * Full detail of one order, adding buyer, recipient, deliveries, payment and price lines to the
 * order's items. getOrderDetailItem flattens every item option into one row and attaches the
 * delivery whose options list that option's id, using a map built on the first call. The rows are
 * cached; setStatus overwrites every option's status and drops the cache, so the next
 * getOrderDetailItem call rebuilds the rows from the updated options.
 */
package com.tortefen.android.rest.model.goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetail extends Orders$DataEntity {
    public String possibleAction;
    public boolean cancellable;
    public OrderDetail$BuyerEntity buyer;
    public OrderDetail$RecipientEntity recipient;
    public List<OrderDetail$DeliveriesEntity> deliveries;
    public OrderDetail$PaymentEntity payment;
    public List<OrderDetail$PricesEntity> prices;
    public List<OrderDetail$PricesEntity> discounts;

    public ArrayList<OrderDetail$OrderDetailItem> mOrderDetailItems;
    public HashMap<Integer, OrderDetail$DeliverOptionItem> mDeliverOptionMap;

    /**
     * Built once and then returned from the cache; items must be non-null. Example: item A with
     * options 1 and 2 plus item B with option 3 yield three rows in that order, and option 2 gets
     * a null delivery if no delivery lists id 2.
     */
    public ArrayList<OrderDetail$OrderDetailItem> getOrderDetailItem() {
        if( mOrderDetailItems == null ){
            mOrderDetailItems = new ArrayList<OrderDetail$OrderDetailItem>();
            if (mDeliverOptionMap == null) {
                initDeliverOptionMap();
            }
            OrderDetail$OrderDetailItem orderItem;
            for (Orders$DataEntity$ItemsEntity itemsEntity : items) {
                int size = itemsEntity.options.size();
                for (int i = 0; i < size; i++) {
                    Orders$DataEntity$ItemsEntity$OptionsEntity optionsEntity = itemsEntity.options.get(i);
                    orderItem = new OrderDetail$OrderDetailItem(
                            itemsEntity,
                            optionsEntity,
                            mDeliverOptionMap == null ? null : mDeliverOptionMap.get(optionsEntity.id));
                    mOrderDetailItems.add(orderItem);
                }
            }
        }

        return mOrderDetailItems;
    }

    /**
     * Leaves the map null when deliveries is null, which is why getOrderDetailItem checks it again
     * before lookup. If two deliveries list the same option id, the later one wins.
     */
    protected void initDeliverOptionMap() {
        if (deliveries != null) {
            mDeliverOptionMap = new HashMap<>();
            for (OrderDetail$DeliveriesEntity deliveriesEntity : deliveries) {
                for (OrderDetail$DeliveriesEntity$OptionsEntity optionsEntity : deliveriesEntity.options) {
                    mDeliverOptionMap.put(optionsEntity.id, new OrderDetail$DeliverOptionItem(optionsEntity.ea, deliveriesEntity));
                }
            }
        }
    }

    public void setStatus(String status) {
        if (mOrderDetailItems != null) {
            mOrderDetailItems.clear();
        }
        mOrderDetailItems = null;

        for( Orders$DataEntity$ItemsEntity itemsEntity : items ) {
            int size = itemsEntity.options.size();
            for( int i = 0;i < size;i++ ) {
                Orders$DataEntity$ItemsEntity$OptionsEntity optionsEntity = itemsEntity.options.get( i );
                optionsEntity.status = status;
            }
        }
    }
}
