/* Stand-in for barteksc pdfviewer's load and error listeners (not served here). */
package com.github.barteksc.pdfviewer.listener

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}

fun interface OnErrorListener {
    fun onError(t: Throwable?)
}
