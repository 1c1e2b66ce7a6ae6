/*
 * Payload type with no fields, so it carries no product data.
 */
package com.tortefen.network.model.shop.category

import com.tortefen.network.model.Payload

class NoCategoryProducts : Payload
