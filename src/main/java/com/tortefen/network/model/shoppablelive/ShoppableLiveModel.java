/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.tortefen.network.model.shoppablelive;

public class ShoppableLiveModel {
}
