/*
 * Shows one newspaper page as a PDF, using the paper name, night-mode flag, page URL and dates
 * passed in the fragment arguments. The page is downloaded in a background AsyncTask into the app
 * cache, while progress is published to the status text views. Once the task ends, the cached file
 * is rendered in a PDFView. Download or render failures show an error message and a reload button,
 * which starts a new task. The task and the renderer each build the same cache file name from
 * shared fields, so those names must stay identical.
 */
package com.renrevia.app.syandanpatrika.pages

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.button.MaterialButton
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.databinding.FragmentPageBinding
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.runOnUiThread

class PageFragment : Fragment() {
    private lateinit var binding: FragmentPageBinding
    /**
     * Holds the latest download task; each reload replaces it, and onDetach cancels whichever one
     * is current.
     */
    private var asyncTask: RetrievePDFStream? = null
    private var paperName = ""
    /**
     * Kept as text and converted with toBoolean when rendering, so only "true" (any case) turns
     * night mode on.
     */
    private var nightMode = "false"
    private var url: String = ""
    private var dateToday: String = ""
    /**
     * Used as the first part of the cache file name, so each date keeps its own cached copy of a
     * page.
     */
    private var dateTodayFileName = ""
    override fun onDetach() {
        super.onDetach()
        asyncTask!!.cancel(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null, which Kotlin's toString turns into the text "null" rather
        // than an empty string.
        paperName = arguments?.get("paperName").toString()
        nightMode = arguments?.get("nightMode").toString()
        url = arguments?.get("Text").toString()
        dateToday = arguments?.get("dateToday").toString()
        dateTodayFileName = arguments?.get("dateTodayFileName").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The viewer stays hidden until the PDF's onLoad callback makes it visible.
        this.view!!.findViewById<PDFView>(R.id.pdfView).visibility =
            View.INVISIBLE
        // Keeps only the text after the last slash, for example ".../pages/p1.pdf" gives "p1.pdf".
        val filename = url.substring(url.lastIndexOf('/') + 1, url.length)
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // SimpleDateFormat.parse throws ParseException if dateToday does not match dd/MM/yyyy.
        val todayDate = formatter.parse(dateToday)
        val tvPaperDate =
            this.view!!.findViewById<TextView>(R.id.text_view2)
        tvPaperDate.text = SimpleDateFormat("dd/MM/yyyy").format(todayDate)
        asyncTask = RetrievePDFStream(filename)
        asyncTask!!.execute(url)
        this.view!!.findViewById<MaterialButton>(R.id.btnReload)
            .setOnClickListener {
                // The reload path resets the status texts, hides the button and viewer, then runs
                // a fresh task; an already cached file is reused without downloading.
                this.view!!.findViewById<PDFView>(R.id.pdfView).visibility =
                    View.INVISIBLE
                this.view!!.findViewById<TextView>(R.id.text_view).text =
                    getString(R.string.reloading)
                this.view!!.findViewById<TextView>(R.id.text_view1).text =
                    getString(R.string.reloading_wait)

                this.view!!.findViewById<MaterialButton>(R.id.btnReload).visibility =
                    View.INVISIBLE

                asyncTask = RetrievePDFStream(filename)
                asyncTask!!.execute(url)
            }
    }

    fun fileDownload(filename: String) {
        // This name must match the one built in doInBackground, or the downloaded file will not be
        // found.
        val file = File(context!!.cacheDir, "${dateTodayFileName}-${paperName}-${filename}")
        try {

            view!!.findViewById<PDFView>(R.id.pdfView).fromFile(file).enableSwipe(true)
                .swipeHorizontal(true).enableDoubletap(true).defaultPage(0).onLoad {
                    view!!.findViewById<PDFView>(R.id.pdfView).visibility = View.VISIBLE
                }
                .onError {
                    // Deleting the bad copy stops the next reload from reusing it through the
                    // exists check.
                    file.delete()
                    errorDone()
                }.pageFitPolicy(FitPolicy.WIDTH).pageSnap(true)
                .pageFling(false).nightMode(nightMode.toBoolean()).enableAntialiasing(true).load()

        } catch (e: Exception) {
            view!!.findViewById<PDFView>(R.id.pdfView).visibility =
                View.INVISIBLE
            file.delete()
            errorDone()
        }
    }

    /**
     * Expects values in the order progress percent, bytes downloaded, total bytes, the same order
     * publishProgress sends.
     */
    fun updateStatus(vararg values: Int?) {
        try {
            val progress: Int = values[0] ?: 0
            // Byte counts are shown in thousands with integer division: 250000 of 1000000 bytes
            // shows as 250 and 1000.
            val fileSize: Int = (values[2] ?: 1) / 1000
            val downloaded: Int = (values[1] ?: 1) / 1000
            view!!.findViewById<TextView>(R.id.text_view).text =
                String.format("%d", progress) + "%"
            view!!.findViewById<TextView>(R.id.text_view1).text =
                getString(R.string.download_data, String.format("%d", downloaded), String.format("%d", fileSize))
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the error texts and re-enables the reload button, which is the only way to retry.
     */
    fun errorDone() {
        view!!.findViewById<TextView>(R.id.text_view).text =
            getString(R.string.oops)
        view!!.findViewById<TextView>(R.id.text_view1).text =
            getString(R.string.error_dwonload)
        view!!.findViewById<MaterialButton>(R.id.btnReload).isEnabled = true
        view!!.findViewById<MaterialButton>(R.id.btnReload).visibility = View.VISIBLE
    }

    /**
     * As an inner class, it reads the fragment's context and name fields and calls its UI methods.
     */
    private inner class RetrievePDFStream(val filename: String) : AsyncTask<String, Int, Boolean>() {
        override fun onCancelled(result: Boolean?) {
            super.onCancelled(result)
            this.cancel(true)
        }

        override fun onProgressUpdate(vararg values: Int?) {
            updateStatus(*values)
            super.onProgressUpdate(*values)
        }

        /**
         * Returns true when the file is already cached or fully downloaded. Returns false when the
         * server gives no content length or an IOException occurs.
         */
        override fun doInBackground(vararg strings: String): Boolean {
            var outputStream: FileOutputStream? = null
            var connection: HttpURLConnection? = null
            var bufferedInputStream: BufferedInputStream? = null
            return try {
                val file =
                    File(
                        context!!.cacheDir,
                        "${dateTodayFileName}-${paperName}-${filename}"
                    )
                // A copy already in the cache is reused without downloading
                if (file.exists()) {
                    return true
                }
                // The output file is created before the connection is opened, so it exists even if
                // the download later stops.
                outputStream = FileOutputStream(file)
                val inputURL = URL(strings[0])
                connection = inputURL.openConnection() as HttpURLConnection
                // HttpURLConnection reports -1 when the length is unknown; that case downloads
                // nothing.
                val contentLength = connection.contentLength

                if (contentLength > -1) {
                    // openStream opens its own connection on the URL, while the length comes from
                    // the connection opened above.
                    val dataInputStream = inputURL.openStream()
                    bufferedInputStream = BufferedInputStream(dataInputStream)
                    val data = ByteArray(DEFAULT_BUFFER_SIZE)
                    var totalBytesRead: Long = 0
                    var count: Int
                    var reading = true
                    while (reading) {
                        count = bufferedInputStream.read(data)
                        if (count != -1) {
                            totalBytesRead += count

                            // The percent is computed with whole numbers, so 250000 of 1000000
                            // bytes gives 25.
                            val progress = (totalBytesRead * 100 / contentLength).toInt()
                            outputStream.write(data, 0, count)
                            publishProgress(progress, totalBytesRead.toInt(), contentLength)
                        } else {
                            reading = false
                        }
                    }
                    outputStream.flush()
                    outputStream.close()
                    bufferedInputStream.close()
                    connection.disconnect()
                    true
                } else {
                    false
                }
            } catch (e: IOException) {
                // doInBackground runs off the main thread, so the error UI is posted to the UI
                // thread, and only while a context is still attached.
                context?.runOnUiThread {
                    errorDone()
                }
                false
            } finally {
                // These close calls run on every path, including the early return for a cached
                // file and after the explicit closes above.
                outputStream?.close()
                bufferedInputStream?.close()
                connection?.disconnect()
            }
        }

        override fun onPostExecute(result: Boolean?) {
            // The result is never null for this task, so both true and false lead to loading the
            // cached file. A missing or empty file then goes through the viewer's error handling.
            if (result != null) {
                fileDownload(filename)
            }
        }
    }
}
