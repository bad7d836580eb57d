/*
 * Wraps a single id, which Gson reads and writes as "id".
 */
package com.renrevia.app.syandanpatrika.model

import com.google.gson.annotations.SerializedName

data class RazorPay(
    @SerializedName("id")
    var id: String? = null
)
