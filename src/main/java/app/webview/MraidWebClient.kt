/*
 * Routes an ad WebView's callbacks by kind, a value separate from the base client's. Kind 1 clears
 * the controller's pageReady flag on page start and hands page-finish and URL-loading decisions to
 * a new PageHandler. Kind 0 serves mraid.js from the controller. Other cases fall through to
 * AdWebViewClient.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import java.io.ByteArrayInputStream

/**
 * The base client always gets 0 as its second argument, whatever kind is passed here.
 */
open class MraidWebClient(val ad: AdController, val kind: Int) : AdWebViewClient(ad, 0) {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            // With kind 1, ad must be a ModuleController, or the cast throws. The base page-start
            // handling is skipped here.
            1 -> (ad as ModuleController).pageReady = false
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                // Base finish handling runs before PageHandler, and a fresh handler is built on
                // each call.
                super.onPageFinished(view, url)
                PageHandler(ad as ModuleController).handle()
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind){
            // True tells the WebView the URL was handled, so it won't load it.
            1 -> PageHandler(ad as ModuleController).handleUrl(url)
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    // Serves the controller's own MRAID script in place of any requested mraid.js
    final override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return when(kind) {
            0 -> {
                // The suffix check covers the whole URL string, so "mraid.js?v=2" does not match.
                if (request?.url?.toString()?.endsWith("mraid.js") == true) {
                    WebResourceResponse("text/javascript", Charsets.UTF_8.name(),
                            ByteArrayInputStream(ad.mraidScript.toByteArray(Charsets.UTF_8)))
                } else {
                    // Null lets the WebView fetch the resource itself.
                    null
                }
            }
            else -> super.shouldInterceptRequest(view, request)
        }
    }

    final override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return when(kind) {
            // Only the request-based overload above serves mraid.js for kind 0.
            0 -> null
            else -> super.shouldInterceptRequest(view, url)
        }
    }
}
