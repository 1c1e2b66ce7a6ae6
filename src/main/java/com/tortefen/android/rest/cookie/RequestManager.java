/*
 * Declares an empty class with no fields or methods.
 */
package com.tortefen.android.rest.cookie;

public class RequestManager {
}
