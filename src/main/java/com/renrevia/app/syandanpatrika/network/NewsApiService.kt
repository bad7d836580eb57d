/*
 * Declares one call that posts an Order as a JSON body and parses the reply as RazorPay.
 */
package com.renrevia.app.syandanpatrika.network

import com.renrevia.app.syandanpatrika.model.Order
import com.renrevia.app.syandanpatrika.model.RazorPay
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsApiService {
    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @POST("orders")
    fun getOrderId(@Body order: Order): Call<RazorPay>
}
