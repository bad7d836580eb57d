/* Stand-in for barteksc pdfviewer's FitPolicy (not served here). */
package com.github.barteksc.pdfviewer.util

enum class FitPolicy { WIDTH, HEIGHT, BOTH }
