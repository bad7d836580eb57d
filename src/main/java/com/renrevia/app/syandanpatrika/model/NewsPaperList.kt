/*
 * Holds one paper's fields as HomeViewModel reads them; every field may be null.
 */
package com.renrevia.app.syandanpatrika.model

data class NewsPaperList(
    var totalPages: Int? = null,
    var publishedAt: String? = null,
    var pages: List<String>? = null,
    var paperDate: String? = null
)
