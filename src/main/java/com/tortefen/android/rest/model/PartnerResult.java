/*
 * One-flag result telling whether the account is a partner.
 */
package com.tortefen.android.rest.model;

public class PartnerResult {
    public boolean isPartner;
}
