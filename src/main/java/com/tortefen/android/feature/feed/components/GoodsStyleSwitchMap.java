/*
 * Lookup tables that turn a GoodsStyle.GoodsType constant's ordinal into a small branch number,
 * filled once when the class initializes; both arrays have one slot per constant.
 */
package com.tortefen.android.feature.feed.components;

/**
 * GoodsStyle.GoodsType 값을 switch 분기 번호로 매핑합니다.
 */
public final class GoodsStyleSwitchMap {
  /**
   * Goods1 maps to 1, Goods2 to 2 and GoodsMore to 3; GoodsEmpty and any constant not assigned
   * below keep the default 0.
   */
  public static final int[] GOODS_TYPE = new int[GoodsStyle.GoodsType.values().length];
  public static final int[] GOODS_TYPE_WITH_EMPTY;

  static {
    GoodsStyle.GoodsType goods1 = GoodsStyle.GoodsType.Goods1;
    GOODS_TYPE[goods1.ordinal()] = 1;
    GoodsStyle.GoodsType goods2 = GoodsStyle.GoodsType.Goods2;
    GOODS_TYPE[goods2.ordinal()] = 2;
    GoodsStyle.GoodsType goodsMore = GoodsStyle.GoodsType.GoodsMore;
    GOODS_TYPE[goodsMore.ordinal()] = 3;
    // Here GoodsEmpty gets 1 and the others move up by one, so a lookup for Goods2 yields 3.
    GOODS_TYPE_WITH_EMPTY = new int[GoodsStyle.GoodsType.values().length];
    GOODS_TYPE_WITH_EMPTY[GoodsStyle.GoodsType.GoodsEmpty.ordinal()] = 1;
    GOODS_TYPE_WITH_EMPTY[goods1.ordinal()] = 2;
    GOODS_TYPE_WITH_EMPTY[goods2.ordinal()] = 3;
    GOODS_TYPE_WITH_EMPTY[goodsMore.ordinal()] = 4;
  }
}
