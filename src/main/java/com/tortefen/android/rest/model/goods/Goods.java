/*
 * Product model whose nested types hold brand, contents, policies and purchase options, plus price
 * and status helpers for display. OptionInfo turns option titles into MainOptionItem entries and
 * sums option stock into mTotalStock. initOptions or initMainOptions must run before
 * getStatusMessage or isStopBuying, which treat a total of zero or less as run out. Option
 * filtering narrows a list of Options one position at a time by the name at that position. Prices
 * arrive as integer strings and are parsed for discount and display formatting.
 */
package com.tortefen.android.rest.model.goods;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.math.LongMath;

import java.math.RoundingMode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public class Goods {
  public static class Brand {
    public String infoContents;
    public String pictureUrl;
    public String title;
  }

  public static class Contents {
    public String footer;
    public String header;
    public List<GoodsPicture> pictures;
  }

  /**
   * Maps a server status string to a display message and a stop-buying flag; NORMAL is the only
   * value that allows buying.
   */
  enum STATUS {
    NORMAL("normal", "판매중"),
    RUN_OUT("runout", "품절", true),
    UNSOLD("unsold", "판매중지", true),
    PURCHASING("purchasing", "재고확보중", true);

    private String mValue, mMessage;
    private boolean mIsStopBuying;

    STATUS(String value, String message) {
      mValue = value;
      mMessage = message;
      mIsStopBuying = false;
    }

    STATUS(String value, String message, boolean isStopBuying) {
      mValue = value;
      mMessage = message;
      mIsStopBuying = isStopBuying;
    }

    public String getMessage() {
      return mMessage;
    }

    public String getValue() {
      return mValue;
    }

    public boolean isStopBuying() {
      return mIsStopBuying;
    }
  }

  public static class OptionInfo {
    ArrayList<MainOptionItem> mMainOptionItems;
    public ArrayList<String> optionTitles;
    public List<Options> options;
    public boolean visible;

    /**
     * Running total of every option's stock; it stays zero until initOptions runs.
     */
    int mTotalStock = 0;

    /**
     * Adds onto the current mTotalStock instead of starting a fresh sum, so the total must be zero
     * before this runs.
     */
    private int getTotalStock() {
      if (options != null) {
        for (Options option : options) {
          mTotalStock += option.stock;
        }
      }

      return mTotalStock;
    }

    private void setMainOptionItem() {
      mMainOptionItems = new ArrayList<>();
      if (optionTitles != null) {
        for (String title : optionTitles) {
          mMainOptionItems.add(new MainOptionItem(title));
        }
      }
    }

    /**
     * Returns the distinct names at position index in first-seen order. For example, names
     * [Red,S], [Red,M] and [Blue,S] at index 0 give [Red, Blue]. Every option must have more than
     * index names.
     */
    public List<String> getFilteredOptionTitles(List<Options> filteredOptions, int index) {
      Map<String, Options> mapOptions = new LinkedHashMap<>();
      for (Options option : filteredOptions) {
        String name = option.names.get(index);
        if (!mapOptions.containsKey(name)) {
          mapOptions.put(name, option);
        }
      }
      return Lists.newArrayList(mapOptions.keySet());
    }

    public List<Options> getFilteredOptions(List<Options> options, String filter, final int index) {
      // An empty filter yields all options of this info, not the given list
      return Strings.isNullOrEmpty(filter)
          ? this.options
          : Lists.newArrayList(
              Collections2.filter(
                  options,
                  new Predicate<Options>() {
                    @Override
                    public boolean apply(Options options) {
                      return filter.equals(options.names.get(index));
                    }
                  }));
    }

    /**
     * Applies filters 0 to currentPosition - 1 in turn, so currentPosition must not exceed
     * filters.size(). For example, with filters [Red, M] and currentPosition 1, only Red is
     * applied, leaving [Red,S] and [Red,M].
     */
    public List<Options> getFilteredOptions(
        List<Options> options, List<String> filters, int currentPosition) {
      List<Options> filteredOptions;

      if (filters == null || filters.size() == 0) {
        filteredOptions = this.options;
      } else {
        filteredOptions = options;
        for (int i = 0; i < currentPosition; i++) {
          filteredOptions = getFilteredOptions(filteredOptions, filters.get(i), i);
        }
      }
      return filteredOptions;
    }

    public ArrayList<MainOptionItem> getMainOptions() {
      return mMainOptionItems;
    }

    /**
     * Resets mTotalStock when items were built before, so the rebuild sums stock from zero.
     */
    public void initMainOptions() {
      if (mMainOptionItems != null) {
        mMainOptionItems.clear();
        mTotalStock = 0;
      }

      initOptions();
    }

    public void initOptions() {
      setMainOptionItem();
      mTotalStock = getTotalStock();
    }

    public static class MainOptionItem {
      public String title;
      public ArrayList<String> items;

      public MainOptionItem(String title) {
        this.title = title;
      }
    }

    public static class Options {
      public String id;
      public ArrayList<String> names;
      public int price;
      public int stock;
      public boolean stockHidden;
    }
  }

  public static class Policies {
    public List<String> items;
    public String title;
  }

  public Brand brand;
  public Contents contents;
  public String delivery;
  public String id;
  public String name;
  public OptionInfo optionInfo;
  public GoodsPicture picture;
  public List<Policies> policies;
  public String price;
  public String priceOriginal;
  public String status;
  private String summary;

  /**
   * Returns an empty string unless both prices are present and priceOriginal is not "0"; both must
   * parse as integers. For example, price 2000 and priceOriginal 3000 give 100000 / 3000 = 33.3,
   * rounded up to "34". A price above the original gives a negative rate.
   */
  public String getDiscountRate() {
    String discountRate = "";

    if (!Strings.isNullOrEmpty(this.price)
        && !Strings.isNullOrEmpty(this.priceOriginal)
        && !"0".equals(this.priceOriginal)) {
      int price = Integer.parseInt(this.price);
      int priceOriginal = Integer.parseInt(this.priceOriginal);

      // Widening to long before multiplying by 100 keeps large prices from overflowing int.
      discountRate =
          String.valueOf(
              LongMath.divide(
                  ((long) priceOriginal - price) * 100, priceOriginal, RoundingMode.CEILING));
      discountRate = String.valueOf((int) Math.ceil(Float.valueOf(discountRate)));
    }

    return discountRate;
  }

  /**
   * Returns null for a null price; otherwise the integer string gets comma grouping and the
   * trailing suffix, so "1234500" becomes "1,234,500" plus the suffix. A non-integer string throws
   * NumberFormatException.
   */
  public String getDisplayPrice(Locale locale, String price) {
    String displayPrice = null;

    if (price != null) {
      // Using Locale.US with an explicit ',' separator keeps the grouping the same whatever the
      // device locale.
      DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
      DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

      symbols.setGroupingSeparator(',');
      formatter.setDecimalFormatSymbols(symbols);

      double doubleValue = Integer.parseInt(price);
      displayPrice = formatter.format(doubleValue) + "원";
    }

    return displayPrice;
  }

  /**
   * optionInfo must be non-null. When no STATUS value equals status, the stack trace is printed
   * and null is returned.
   */
  public String getStatusMessage() {
    String statusMessage = null;

    // 남은재고가 없을 경우에는 품절입니다.
    if (optionInfo.mTotalStock <= 0) {
      statusMessage = STATUS.RUN_OUT.getMessage();
      return statusMessage;
    }

    try {
      STATUS status =
          Iterables.find(
              Arrays.asList(STATUS.values()),
              new Predicate<STATUS>() {
                @Override
                public boolean apply(STATUS status) {
                  return status.getValue().equals(Goods.this.status);
                }
              });

      statusMessage = status.getMessage();
    } catch (NoSuchElementException e) {
      e.printStackTrace();
    }

    return statusMessage;
  }

  /**
   * optionInfo must be non-null; outside the run-out case the result follows the predicate below.
   */
  public boolean isStopBuying() {
    // 남은재고가 없을 경우에는 품절입니다.
    if (optionInfo.mTotalStock <= 0) {
      return true;
    }

    boolean isStopBuying =
        Iterables.b(
            Arrays.asList(STATUS.values()),
            new Predicate<STATUS>() {
              @Override
              public boolean apply(STATUS status) {
                // The predicate is true only for the STATUS whose value equals status and whose
                // isStopBuying is set.
                if (status.getValue().equals(Goods.this.status)) {
                  return status.isStopBuying();
                }
                return false;
              }
            });

    return isStopBuying;
  }
}
