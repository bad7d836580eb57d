/*
 * Two nullable strings, read from and written to the same-named JSON keys by Gson.
 */
package com.renrevia.app.syandanpatrika.model

import com.google.gson.annotations.SerializedName

data class Syandanpatrika(
    @SerializedName("lastPaymentDate")
    var lastPaymentDate: String? = null,
    @SerializedName("expiredOn")
    var expiredOn: String? = null
)
