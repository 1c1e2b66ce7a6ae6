/*
 * Describes a product with its prices, pictures, brand, policies and purchasable options, and
 * moves it between Android components by writing each field to a Parcel in a fixed order. Price
 * strings are shown through getDisplayPrice, which buildDiscountRateWithPrice prefixes with the
 * discount rate. OptionInfo should be prepared with initMainOptions before isStopBuying is asked:
 * that call moves sold-out options to the end, builds one MainOptionItem per title and sums stock
 * into mTotalStock. isStopBuying then checks that total, the first option when options are hidden,
 * and finally the status against GoodsStatus.
 */
package com.tortefen.network.model.oldgoods;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.tortefen.network.model.Picture;
import com.tortefen.network.model.goods.GoodsPicture;
import com.tortefen.network.model.shop.content.GoodsStatus;
import com.tortefen.network.model.shop.goodsbundle.Category;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class Old_Goods implements Serializable, Parcelable {

    public String id;
    public String name;
    /**
     * getDisplayPrice parses this with Integer.parseInt, so it must hold a whole number.
     */
    public String price;
    public String priceOriginal;
    public String discountRate;

    public Contents contents;
    public OptionInfo optionInfo;
    public Brand brand;
    public int likeCount;
    public int stylesCount;
    public int couponsCount;
    public String reviewsCount;
    public List<GoodsPicture> pictures;
    public List<Policies> policies;
    @Deprecated
    public GoodsPicture picture;

    public String delivery;
    public ArrayList<Category> categories;
    public String rewardPoints;

    /**
     * Has no getter here; it is carried only through the Parcel round trip.
     */
    private String summary;
    public String status;

    public Old_Goods() {
    }

    /**
     * Rate "15" with price "12000" gives "[15] 12,000원"; a rate of exactly "0" drops the prefix.
     * discountRate must be non-null or equals throws.
     */
    public String buildDiscountRateWithPrice() {
        if (discountRate.equals("0")) {
            return getDisplayPrice(null, price);
        } else {
            return "[" + discountRate + "] " + getDisplayPrice(null, price);
        }
    }

    public boolean checkIfOptionVisible() {
        return optionInfo != null && optionInfo.visible;
    }

    /**
     * The locale argument is not read: formatting always uses US digits with ',' grouping, so
     * "1234567" becomes "1,234,567원". A non-integer or out-of-int-range string makes parseInt
     * throw NumberFormatException.
     */
    public String getDisplayPrice(@Nullable Locale locale, String price) {

        if (price != null) {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator(',');
            formatter.setDecimalFormatSymbols(decimalFormatSymbols);

            return formatter.format(Integer.parseInt(price)) + "원";
        } else {
            return null;
        }
    }

    /**
     * mTotalStock is filled only by initOptions, so before that runs a non-null optionInfo reads 0
     * here and this returns true.
     */
    public boolean isStopBuying() {
        if (optionInfo != null) {
            if (optionInfo.mTotalStock <= 0) {
                return true;
            }
            // When options are not offered for picking, only the first entry's stock decides.
            if (!checkIfOptionVisible() && optionInfo.options != null && optionInfo.options.size() > 0) {
                Old_Goods.OptionInfo.Options options = optionInfo.options.get(0);
                if (options == null || options.stock <= 0) {
                    /**
                     * 상품은 존재하나 품절
                     */
                    return true;
                }
            }
        }
        // Reached when optionInfo is null or its stock checks passed, so the status decides.
        return isRunOutStatus();
    }

    /**
     * NORMAL returns false, any other GoodsStatus value returns true, and a string matching none
     * of them returns false.
     */
    private boolean isRunOutStatus() {
        if (GoodsStatus.NORMAL.getValue().equals(status)) {
            return false;
        }
        GoodsStatus[] goodsStatuses = GoodsStatus.values();
        for (GoodsStatus statusValue : goodsStatuses) {
            if (statusValue.getValue().equals(status)) {
                return true;
            }
        }
        return false;
    }

    public static class OptionInfo implements Serializable {

        public boolean visible;
        public List<Options> options;
        public ArrayList<String> optionTitles;
        /**
         * getTotalStock adds onto this value rather than replacing it.
         */
        int mTotalStock = 0;
        /**
         * 품절 옵션을 리스트 뒤로 보내기 위한 필터링
         */
        private List<Options> buildOptionListWithSoldOutStatus() {
            // Two synchronous RxJava passes keep each group's original order, e.g. stocks [0, 3,
            // 5, 0] come back as [3, 5, 0, 0]; options must be non-null, which initMainOptions
            // checks first.
            ArrayList<Options> filteredOptions = new ArrayList<>();
            List<Options> optionsWithStock = Observable.fromIterable(options).filter(new Predicate<Options>() {
                @Override
                public boolean test(Options options) {
                    return options.stock > 0;
                }
            }).toList().blockingGet();
            List<Options> optionsSoldOut = Observable.fromIterable(options).filter(new Predicate<Options>() {
                @Override
                public boolean test(Options options) {
                    return options.stock <= 0;
                }
            }).toList().blockingGet();
            filteredOptions.addAll(optionsWithStock);
            filteredOptions.addAll(optionsSoldOut);

            return filteredOptions;
        }

        /**
         * One entry per option title; null until initOptions runs.
         */
        ArrayList<MainOptionItem> mMainOptionItems;

        /**
         * 선택된 옵션 값들로 앞에서부터 optionCount 단계까지 옵션을 차례로 필터링해 반환.
         * 선택된 값이 없으면 전체 옵션을 반환.
         */
        public List<Options> getFilteredOptions(List<Options> filteredOptionItems, List<String> selectedOptionItems, int optionCount) {
            if (selectedOptionItems == null || selectedOptionItems.size() == 0) {
                // Returns the field itself, ignoring filteredOptionItems.
                return options;     // initial options.
            } else {
                // Round i narrows the previous result by the i-th selection, so
                // selectedOptionItems needs at least optionCount entries and each option more than
                // i names. E.g. names [Red,S], [Red,M], [Blue,S] with selections [Red, S] and
                // optionCount 2 leave only [Red,S].
                for (int i = 0; i < optionCount; i++) {
                    filteredOptionItems = getFilteredOptions(filteredOptionItems, selectedOptionItems.get(i), i);
                }
                return filteredOptionItems;
            }
        }

        /**
         * A blank selection returns the whole option list, so a blank at a later level replaces
         * the narrowing of earlier rounds.
         */
        private List<Options> getFilteredOptions(List<Options> options, String selectedOptionItem, int index) {
            if (selectedOptionItem != null && selectedOptionItem.length() > 0) {
                ArrayList<Options> filteredOptions = new ArrayList<>();
                for (Options option : options) {
                    if (selectedOptionItem.equals(option.names.get(index))) {
                        filteredOptions.add(option);
                    }
                }
                return filteredOptions;
            } else {
                return this.options;
            }
        }

        public ArrayList<MainOptionItem> getMainOptions() {
            return mMainOptionItems;
        }

        /**
         * Calling this a second time without the reset in initMainOptions counts stock twice,
         * since getTotalStock adds to mTotalStock.
         */
        public void initOptions() {
            setMainOptionItem();
            mTotalStock = getTotalStock();
        }

        @SuppressLint("CheckResult")
        public void initMainOptions() {
            // A non-null list means an earlier initOptions ran, so its stock sum is cleared before
            // recounting.
            if (mMainOptionItems != null) {
                mMainOptionItems.clear();
                mTotalStock = 0;
            }

            if (options != null) {
                // Replaces the list with a reordered copy, so positions in options change after
                // this call.
                options = buildOptionListWithSoldOutStatus();
            }

            initOptions();

        }

        /**
         * getFilteredOptions matches level i against names.get(i).
         */
        public static class Options implements Serializable {
            public String id;
            public ArrayList<String> names;
            public int price;
            public int stock;
            public boolean stockHidden;
        }

        private int getTotalStock() {
            if (options != null) {
                for (Options options : options) {
                    mTotalStock += options.stock;
                }
            }
            return mTotalStock;
        }

        /**
         * items is left null by the constructor and by setMainOptionItem.
         */
        public static class MainOptionItem implements Serializable {
            public String title;
            public ArrayList<String> items;

            public MainOptionItem(String title) {
                this.title = title;
            }

        }

        /**
         * Always assigns a fresh list, so it is non-null afterwards even when optionTitles is
         * null.
         */
        private void setMainOptionItem() {
            mMainOptionItems = new ArrayList<>();
            if (optionTitles != null) {
                for (String option : optionTitles) {
                    mMainOptionItems.add(new MainOptionItem(option));
                }
            }
        }
    }

    public static class Policies implements Serializable {
        public String title;
        public List<String> items;
    }

    public static class Brand implements Serializable {
        public String id;
        public String name;
        @Nullable
        public Picture logoImage;

        /**
         * Copies id, name and logo from the shop Brand model into this nested form.
         */
        public static Brand copyFrom(com.tortefen.network.model.shop.brand.Brand brand) {
            if (brand == null) return null;

            Brand _brand = new Brand();
            _brand.id = brand.getId();
            _brand.name = brand.getName();
            _brand.logoImage = brand.getLogoImage();
            return _brand;
        }
    }

    public static class Contents implements Serializable {
        public String footer;
        public List<GoodsPicture> pictures;
        public String header;

        /**
         * Null-safe comparison of footer, pictures and header; picture equality rests on the list
         * and its elements' equals.
         */
        @Override
        public boolean equals(@Nullable Object o) {

            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Contents contents = (Contents) o;

            if (footer != null ? !footer.equals(contents.footer) : contents.footer != null)
                return false;
            if (pictures != null ? !pictures.equals(contents.pictures) : contents.pictures != null)
                return false;
            return !(header != null ? !header.equals(contents.header) : contents.header != null);
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals with the 31 multiplier, null counting as 0,
            // so equal objects hash alike.
            int result = footer != null ? footer.hashCode() : 0;
            result = 31 * result + (pictures != null ? pictures.hashCode() : 0);
            result = 31 * result + (header != null ? header.hashCode() : 0);
            return result;
        }
    }

    public static final Creator<Old_Goods> CREATOR = new Creator<Old_Goods>() {
        @Override
        public Old_Goods createFromParcel(Parcel in) {
            return new Old_Goods(in);
        }

        @Override
        public Old_Goods[] newArray(int size) {
            return new Old_Goods[size];
        }
    };

    /**
     * Reads the same sequence as the Parcel constructor; both must mirror writeToParcel field for
     * field, or every later read shifts.
     */
    public void readFromParcel(Parcel in) {
        summary = in.readString();
        status = in.readString();
        contents = (Contents) in.readSerializable();
        policies = new ArrayList<>();
        // readList fills the list it is given, hence a new ArrayList before each call.
        in.readList(policies, Policies.class.getClassLoader());
        id = in.readString();
        picture = (GoodsPicture) in.readSerializable();
        pictures = new ArrayList<>();
        in.readList(pictures, GoodsPicture.class.getClassLoader());
        price = in.readString();
        optionInfo = (OptionInfo) in.readSerializable();
        name = in.readString();
        priceOriginal = in.readString();
        brand = (Brand) in.readSerializable();
        delivery = in.readString();
        rewardPoints = in.readString();
        stylesCount = in.readInt();
        couponsCount = in.readInt();
        // Needs Category.CREATOR to match writeTypedList in writeToParcel.
        categories = in.createTypedArrayList(Category.CREATOR);
        reviewsCount = in.readString();
        likeCount = in.readInt();
        discountRate = in.readString();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Old_Goods(Parcel in) {
        summary = in.readString();
        status = in.readString();
        contents = (Contents) in.readSerializable();
        policies = new ArrayList<>();
        in.readList(policies, Policies.class.getClassLoader());
        id = in.readString();
        picture = (GoodsPicture) in.readSerializable();
        pictures = new ArrayList<>();
        in.readList(pictures, GoodsPicture.class.getClassLoader());
        price = in.readString();
        optionInfo = (OptionInfo) in.readSerializable();
        name = in.readString();
        priceOriginal = in.readString();
        brand = (Brand) in.readSerializable();
        delivery = in.readString();
        rewardPoints = in.readString();
        stylesCount = in.readInt();
        couponsCount = in.readInt();
        categories = in.createTypedArrayList(Category.CREATOR);
        reviewsCount = in.readString();
        likeCount = in.readInt();
        discountRate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
        dest.writeString(status);
        dest.writeSerializable(contents);
        dest.writeList(policies);
        dest.writeString(id);
        dest.writeSerializable(picture);
        dest.writeList(pictures);
        dest.writeString(price);
        // OptionInfo goes through Java serialization, so its mMainOptionItems and mTotalStock
        // travel with it.
        dest.writeSerializable(optionInfo);
        dest.writeString(name);
        dest.writeString(priceOriginal);
        dest.writeSerializable(brand);
        dest.writeString(delivery);
        dest.writeString(rewardPoints);
        dest.writeInt(stylesCount);
        dest.writeInt(couponsCount);
        dest.writeTypedList(categories);
        dest.writeString(reviewsCount);
        dest.writeInt(likeCount);
        dest.writeString(discountRate);
    }

}
