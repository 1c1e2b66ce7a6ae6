/*
 * Runs URIs through SSSchemeParseHelper.parseWebViewOnlyScheme and redirect strings through
 * processRedirectUrl, checking which Result each yields. The cases are chosen to show which part
 * of a URI, scheme, host, path or query, decides the action and which near-misses give NotParsed.
 */
package com.tortefen.android.feature.shared.webview

import android.app.Application
import android.net.Uri
import com.tortefen.android.feature.shared.webview.SSSchemeParseHelper.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SSSchemeParseHelperTest {

    /**
     * Each string is parsed with Uri.parse first, so host, path and query are split the Android
     * way.
     */
    private fun parse(url: String) = SSSchemeParseHelper.parseWebViewOnlyScheme(Uri.parse(url))

    @Test
    fun theOrderSheetsCompletionLinkIsKnownOnlyWithTheBillAndComplete() {
        // Only the stsh scheme, host order and a path ending in complete give OrderComplete.
        // Dropping complete or using https gives NotParsed.
        assertEquals(Result.OrderComplete, parse("stsh://order/812/complete?redirect=close"))
        assertEquals(Result.NotParsed, parse("stsh://order/812"))
        assertEquals(Result.NotParsed, parse("https://order/812/complete"))
    }

    @Test
    fun pageLinksPickTheirActionFromHostPathAndQuery() {
        assertEquals(Result.Finish, parse("stsh://close"))
        assertEquals(Result.ShowMessage, parse("stsh://alert?message=done"))
        // A message of a single encoded space is treated as blank and not parsed.
        assertEquals(Result.NotParsed, parse("stsh://alert?message=%20"))
        // external_browser must be exactly true for the external browser, so "yes" still opens in
        // the app. A web host with no path is not parsed.
        assertEquals(Result.LaunchExternalBrowser, parse("stsh://web/aHR0cHM6?external_browser=true"))
        assertEquals(Result.LaunchInAppBrowser, parse("stsh://web/aHR0cHM6?external_browser=yes"))
        assertEquals(Result.NotParsed, parse("stsh://web"))
        assertEquals(Result.LogSohoRankingLastVisiblePosition, parse("stsh://soho-mall/ranking/log-last-visible-item"))
        assertEquals(Result.LogSohoProductLastVisiblePosition, parse("stsh://soho-mall/product/log-last-visible-item"))
        // The hide result is chosen by the set-search-bar-hidden segment even though the path also
        // ends in log-last-visible-item.
        assertEquals(Result.HideSohoFloatingBar, parse("stsh://soho-mall/set-search-bar-hidden/log-last-visible-item"))
    }

    @Test
    fun aRedirectClosesGoesToATabOrLetsThePageGoOn() {
        // A plain "close" string finishes without needing a scheme.
        assertEquals(Result.Finish, SSSchemeParseHelper.processRedirectUrl("close"))
        assertEquals(Result.GoToGNBTab, SSSchemeParseHelper.processRedirectUrl("stsh://my_page"))
        assertEquals(Result.Continue, SSSchemeParseHelper.processRedirectUrl("stsh://feed"))
        assertEquals(Result.Continue, SSSchemeParseHelper.processRedirectUrl(null))
    }
}
