/*
 * Tests the paper screen against a loopback HTTP server that answers any path with a tiny one-page
 * PDF and counts the requests for each file name. Paper documents are seeded in the store keyed by
 * date, and PageActivity is opened with paperName and nightMode extras. Each page fragment's
 * PDFView is then checked for visibility, page count and night mode. The hits map shows whether a
 * page was fetched again, names in missing turn into 404s, and the server stops after each test.
 */
package com.renrevia.app.syandanpatrika

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import com.renrevia.app.syandanpatrika.commonFragments.SubscriptionFragment
import com.renrevia.app.syandanpatrika.pages.PageActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Opening the paper, reading its pages, other dates and Reset. */
class PaperTest : AppTest() {
    /**
     * Request counts keyed by the last path segment; the server's handler writes them and the test
     * reads them.
     */
    private val hits = HashMap<String, Int>()
    private val missing = HashSet<String>()

    /** Serves one-page PDF files on loopback, and 404 for the names in missing. */
    private val pages = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val name = exchange.requestURI.path.substringAfterLast('/')
            // Counted before answering, so failed 404 requests count too.
            hits[name] = (hits[name] ?: 0) + 1
            val pdf = "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF\n".toByteArray()
            // A length of -1 sends no body for a 404; a 200 announces the exact byte count before
            // the bytes are written.
            exchange.sendResponseHeaders(if (name in missing) 404 else 200, if (name in missing) -1 else pdf.size.toLong())
            if (name !in missing) exchange.responseBody.write(pdf)
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() = pages.stop(0)

    /**
     * The server was bound to port 0, so pages.address.port is the free port the system chose.
     */
    private fun url(name: String) = "http://127.0.0.1:${pages.address.port}/pages/$name"
    /**
     * Same dd/MM/yyyy form as paperDate; seedPaper turns the slashes into dashes for the document
     * id.
     */
    private val today get() = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
    /**
     * offset is in days from now: 1 is tomorrow and -1 is yesterday.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time

    private fun openPages(nightMode: String = "false"): PageActivity = Robolectric.buildActivity(
        PageActivity::class.java,
        Intent().putExtra("paperName", "Syandanpatrika").putExtra("nightMode", nightMode)
    ).setup().get()

    /**
     * One PDFView per page fragment, in the fragment manager's order; this throws if a fragment
     * has no view yet.
     */
    private fun pdfViews(page: PageActivity) =
        page.supportFragmentManager.fragments.map { it.requireView().findViewById<PDFView>(R.id.pdfView) }

    @Test
    fun paperOpensOnlyWhileTheReadersExpiryHasNotPassed() {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val cases = listOf(
            format.format(day(1)) to "Your Premium Membership will expire on",
            format.format(day(0)) to "You Subscription has been expired on",
            format.format(day(-1)) to "You Subscription has been expired on",
            null to "You are our new Subscriber!!"
        )
        for ((expiry, status) in cases) {
            // All four cases run in one test, so each one starts from an empty store.
            db.clearPersistence()
            signInReader(expiry)
            val home = startHome()
            home.findViewById<View>(R.id.btnNextPageCall).performClick()
            waitFor { true }
            // Only the reader expiring tomorrow gets the paper. Expiring today counts as expired,
            // like yesterday, and no expiry at all means a new subscriber.
            val opened = shadowOf(app).nextStartedActivity
            if (expiry == format.format(day(1))) {
                assertEquals(PageActivity::class.java.name, opened.component!!.className)
                assertEquals("Syandanpatrika", opened.getStringExtra("paperName"))
                assertEquals("false", opened.getStringExtra("nightMode"))
                // Here the subscription screen is opened by hand, so its status can be checked as
                // in the other cases, where the app shows it by itself.
                shadowOf(home).clickMenuItem(R.id.nav_subscription)
                waitFor { true }
            } else {
                assertNull("no paper for $expiry", opened)
            }
            val shown = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            assertTrue(shown is SubscriptionFragment)
            val result = shown!!.requireView().findViewById<TextView>(R.id.txtResult).text.toString()
            assertTrue("$expiry: $result", result.startsWith(status))
        }
    }

    @Test
    fun pagesDownloadIntoTheCacheShowInTheViewerAndAreReused() {
        seedPaper(today, listOf(url("p1.pdf"), url("p2.pdf")))
        val page = openPages(nightMode = "true")
        // The pages are ready when there are two views, one per seeded URL, and each is visible.
        waitFor { pdfViews(page).size == 2 && pdfViews(page).all { it.visibility == View.VISIBLE } }
        val tabs = page.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Page 1", "Page 2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The served PDF has exactly one page, and night mode follows the "true" extra.
        assertTrue(pdfViews(page).all { it.pageCount == 1 && it.isNightMode })
        assertTrue("100%" in texts(page.supportFragmentManager.fragments[0].requireView()))
        // Cached names follow ddMMMyyyy-paperName-fileName, for example
        // 10Mar2024-Syandanpatrika-p1.pdf.
        val day = SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH).format(Date())
        assertTrue(File(page.cacheDir, "$day-Syandanpatrika-p1.pdf").exists())

        // The counts are copied before reopening; if they are equal afterwards, no page was
        // requested again.
        val downloads = HashMap(hits)
        page.finish()
        val again = openPages()
        waitFor { pdfViews(again).size == 2 && pdfViews(again).all { it.visibility == View.VISIBLE } }
        assertEquals("cached pages are not downloaded again", downloads, hits)
        // The second open passes "false", so night mode comes from the intent and not from the
        // cached files.
        assertFalse(pdfViews(again).any { it.isNightMode })
    }

    @Test
    fun failedDownloadSaysOopsAndReloadRetries() {
        missing.add("p1.pdf")
        seedPaper(today, listOf(url("p1.pdf")))
        val page = openPages()
        // The reload button becoming visible marks the failed download.
        waitFor { pdfViews(page).isNotEmpty() && page.findViewById<View>(R.id.btnReload).visibility == View.VISIBLE }
        val pageView = page.supportFragmentManager.fragments[0].requireView()
        assertTrue(texts(pageView).containsAll(listOf("Oops", "The page could not be downloaded.")))
        assertEquals(View.INVISIBLE, pdfViews(page)[0].visibility)
        // A failed download leaves no page file in the cache.
        assertFalse(page.cacheDir.listFiles()!!.any { it.name.endsWith("-Syandanpatrika-p1.pdf") })

        // The requests made so far; the retry must raise this count.
        val failedTries = hits["p1.pdf"]!!
        missing.clear()
        pageView.findViewById<View>(R.id.btnReload).performClick()
        // The reload button hides straight away on tap, before any download has finished.
        assertEquals(View.INVISIBLE, pageView.findViewById<View>(R.id.btnReload).visibility)
        waitFor { pdfViews(page)[0].visibility == View.VISIBLE }
        assertTrue(hits["p1.pdf"]!! > failedTries)
    }

    @Test
    fun anotherDateOrTodayAgainLoadsItsPaperOrSaysSorry() {
        // Only an old date is seeded, so the first load, for today, finds no paper.
        seedPaper("10/03/2024", listOf(url("old.pdf")))
        val page = openPages()
        val errorLayout = page.findViewById<View>(R.id.errorLayout)
        waitFor { errorLayout.visibility == View.VISIBLE }
        assertTrue(texts(page.window.decorView).containsAll(listOf(
            "Sorry", "There is no paper for this date.", "No paper for this date, pick another one"
        )))

        // Opens the picker, sets the date (months start at zero, as with Calendar.MARCH) and
        // confirms it. ShadowDialog.reset clears the latest dialog, so the next wait only matches
        // a new picker.
        fun pick(year: Int, month: Int, day: Int) {
            page.findViewById<View>(R.id.btnDateShow).performClick()
            waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowDialog.reset()
        }
        pick(2024, Calendar.MARCH, 10)
        waitFor { pdfViews(page).size == 1 && pdfViews(page)[0].visibility == View.VISIBLE }
        // The label shows the picked day in the same dd/MM/yyyy form as paperDate.
        assertEquals("10/03/2024", page.findViewById<TextView>(R.id.txtDate).text.toString())
        assertEquals(View.GONE, errorLayout.visibility)
        assertEquals(View.VISIBLE, page.findViewById<ViewPager>(R.id.viewPager).visibility)

        pick(2024, Calendar.MARCH, 11)
        waitFor { errorLayout.visibility == View.VISIBLE }
        // With no paper, the pager is INVISIBLE rather than GONE while the error layout shows.
        assertEquals(View.INVISIBLE, page.findViewById<ViewPager>(R.id.viewPager).visibility)

        // Today's paper is seeded only now, so picking today must query again and get two pages
        // this time.
        seedPaper(today, listOf(url("p1.pdf"), url("p2.pdf")))
        val now = Calendar.getInstance()
        pick(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        waitFor { page.findViewById<TabLayout>(R.id.tabs).tabCount == 2 && errorLayout.visibility == View.GONE }
        assertEquals(today, page.findViewById<TextView>(R.id.txtDate).text.toString())
    }

    @Test
    fun resetDeletesTheCachedPagesOnly() {
        val home = startHome()
        // The name follows the cached page pattern, unlike other.txt, which must survive.
        val cachedPage = File(home.cacheDir, "10Mar2024-Syandanpatrika-p1.pdf").apply { writeText("%PDF-") }
        val other = File(home.cacheDir, "other.txt").apply { writeText("kept") }
        shadowOf(home).clickMenuItem(R.id.nav_reset)
        assertFalse(cachedPage.exists())
        assertTrue(other.exists())
        // The progress dialog was created but is no longer showing, and the toast is already out
        // when the menu tap returns.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Downloaded pages deleted", ShadowToast.getTextOfLatestToast())
    }
}
