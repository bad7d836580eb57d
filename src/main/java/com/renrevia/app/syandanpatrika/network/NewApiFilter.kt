/*
 * Sets up a shared HTTP stack as top-level values. An OkHttp client adds a JSON Accept header and
 * a basic-auth header to each request. Retrofit uses that client and parses bodies with Gson.
 */
package com.renrevia.app.syandanpatrika.network

import android.util.Base64
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

var credentials = "YOUR_RAZORPAY_KEY_ID:YOUR_RAZORPAY_KEY_SECRET"
/**
 * NO_WRAP keeps the Base64 text on one line, so no newline ends up inside the header.
 */
val auth = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)

// Every request asks for JSON and carries the basic-auth header
var client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", auth)
                    .build()
            )
        }
        .build()

/**
 * The base URL ends in a slash, so relative paths such as "orders" resolve under v1.
 */
var retrofit: Retrofit = Retrofit.Builder()
    .client(client)
    .baseUrl("https://api.razorpay.com/v1/")
    .addConverterFactory(GsonConverterFactory.create())
    .build()
