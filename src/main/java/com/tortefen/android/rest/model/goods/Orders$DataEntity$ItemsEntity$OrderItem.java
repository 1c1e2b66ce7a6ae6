/*
 * Flattens one goods item and one of its options into a display row, and formats price strings.
 */
package com.tortefen.android.rest.model.goods;

import com.tortefen.android.util.ListJoiner;

public class Orders$DataEntity$ItemsEntity$OrderItem {
    public String mGoodsId;
    public String mGoodsName;
    public GoodsPicture mGoodsPicture;
    public Orders$DataEntity$ItemsEntity$OptionsEntity mOption;

    public Orders$DataEntity$ItemsEntity$OrderItem(Orders$DataEntity$ItemsEntity items, Orders$DataEntity$ItemsEntity$OptionsEntity option) {
        mGoodsId = items.goodsId;
        mGoodsName = items.goodsName;
        mGoodsPicture = items.goodsPicture;
        mOption = option;
    }

    /**
     * Parses the string as an int, so non-numeric text throws NumberFormatException; a non-null
     * formatted number gets the 원 suffix appended.
     */
    public String getDisplayFormat(String format) {
        String price = ListJoiner.formatNumber(Integer.parseInt(format));
        if (price != null)
            price += "원";

        return price;
    }

}
