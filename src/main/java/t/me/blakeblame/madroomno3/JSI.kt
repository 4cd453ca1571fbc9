/*
 * Exposes methods to JavaScript running in a WebView, each forwarding to the Inglis activity; the
 * context passed in must be an Inglis, or every call except stopMovie throws ClassCastException.
 */
package t.me.blakeblame.madroomno3

import android.content.Context
import android.webkit.JavascriptInterface

class JSI(private val context: Context) {

    @JavascriptInterface
    fun finishGame() {
        (context as Inglis).fin()
    }

    @JavascriptInterface
    fun stopMovie() {
    }

    @JavascriptInterface
    fun setStorage(key: String?, value: String?) {
        // A null key or value drops the write silently.
        if (key == null || value == null) return
        (context as Inglis).setStorage(key, value)
    }

    @JavascriptInterface
    fun getStorage(key: String?): String {
        // A null or empty key returns an empty string without reaching storage.
        if (key.isNullOrEmpty()) return ""
        return (context as Inglis).getStorage(key)
    }

    @JavascriptInterface
    fun close() {
        (context as Inglis).finishGame()
    }

    @JavascriptInterface
    fun openUrl(url: String?) {
        (context as Inglis).openUrl(url)
    }
}
