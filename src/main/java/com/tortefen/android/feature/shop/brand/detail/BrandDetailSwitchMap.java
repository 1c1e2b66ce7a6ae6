/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.tortefen.android.feature.shop.brand.detail;

public final class BrandDetailSwitchMap {
}
