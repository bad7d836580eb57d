/*
 * Amount and currency, written and read by Gson under those names.
 */
package com.renrevia.app.syandanpatrika.model

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("currency")
    var currency: String
)
