/*
 * One delivery: its number, company, trace link, and the option ids it covers.
 */
package com.tortefen.android.rest.model.goods;

import java.util.List;

public class OrderDetail$DeliveriesEntity {
    public String number;
    public String company;
    public String traceUrl;
    public List<OrderDetail$DeliveriesEntity$OptionsEntity> options;
}
