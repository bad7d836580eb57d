/*
 * Gives one Retrofit service that is built from the shared retrofit on first use.
 */
package com.renrevia.app.syandanpatrika.network

object NewsApi {
    val retrofitService : NewsApiService by lazy {
        retrofit.create(NewsApiService::class.java)
    }
}
