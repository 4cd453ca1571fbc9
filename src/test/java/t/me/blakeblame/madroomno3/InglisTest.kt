/*
 * Launches Inglis under Robolectric with the package's launch intent, then reaches its WebView and
 * the JSI registered as "Android" through shadows. The tests call that JSI and check the title,
 * page loading, stored values, finishing and the started VIEW intent.
 */
package t.me.blakeblame.madroomno3

import android.webkit.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InglisTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new activity and runs it through its full startup lifecycle.
     */
    private fun launch() =
        Robolectric.buildActivity(Inglis::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()

    private val inglis = launch()
    private val webView = shadowOf(inglis).contentView as WebView
    private val jsi = shadowOf(webView).getJavascriptInterface("Android") as JSI

    @Test
    fun start() {
        assertEquals("MadRoomNo3", inglis.title)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals("file:///android_asset/index.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun storage() {
        jsi.setStorage("", "3")
        jsi.setStorage("level", "3")
        // The next assertion requires this null write to leave the earlier "3" in place.
        jsi.setStorage("level", null)
        assertEquals("3", jsi.getStorage("level"))
        // A second launched activity reads the same class-keyed preferences, so the value must
        // persist.
        assertEquals("3", launch().getStorage("level"))
        assertEquals("", jsi.getStorage(""))
    }

    @Test
    fun finishGame() {
        jsi.finishGame()
        assertTrue(inglis.isFinishing)
    }

    @Test
    fun close() {
        jsi.close()
        assertTrue(inglis.isFinishing)
    }

    @Test
    fun openUrl() {
        jsi.openUrl("https://example.org")
        val intent = shadowOf(inglis).nextStartedActivity
        assertEquals("android.intent.action.VIEW", intent.action)
        assertEquals("https://example.org", intent.dataString)
    }
}
