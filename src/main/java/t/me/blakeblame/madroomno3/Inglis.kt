/*
 * Hosts the game in a JavaScript-enabled WebView that loads a bundled page, registers a JSI under
 * the name "Android", and offers finishing, preference storage and link-opening methods.
 */
package t.me.blakeblame.madroomno3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

class Inglis : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(JSI(this@Inglis), "Android")
            loadUrl("file:///android_asset/index.html")
        })
    }

    fun fin() = finish()

    fun finishGame() = finish()

    /**
     * Writes into this activity's private preferences; apply() commits asynchronously.
     */
    fun setStorage(key: String, value: String) = getPreferences(MODE_PRIVATE).edit().putString(key, value).apply()

    /**
     * Absent keys fall back to the default instead of null.
     */
    fun getStorage(key: String) = getPreferences(MODE_PRIVATE).getString(key, "")!!

    fun openUrl(url: String?) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
