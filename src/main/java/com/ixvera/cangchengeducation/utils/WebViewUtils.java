/*
 * Wraps an HTML fragment in a page with a device-width viewport and CSS that shrinks wide images,
 * and loads it as UTF-8.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.webkit.WebView;

public class WebViewUtils {
    /**
     * Shows an HTML fragment with its images fitted to the screen width.
     */
    public static void webViewLoadContent(Context context, WebView webView, String html) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head>";
        // No base URL is given, so relative links in the fragment have nothing to resolve against.
        webView.loadDataWithBaseURL(null, "<html>" + head + "<body>" + html + "</body></html>", "text/html", "utf-8", null);
    }
}
