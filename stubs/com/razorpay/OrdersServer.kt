/*
 * Stand-in for the Razorpay orders endpoint (POST <base>/orders) that NewsApi calls: a small HTTP
 * server on loopback, built on the JDK's own server. Each order it creates gets a new id for the
 * posted amount and currency. Runs point network/NewApiFilter.kt's `retrofit` at baseUrl.
 */
package com.razorpay

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class OrdersServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val orderCount = AtomicInteger()
    private val gson = Gson()

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/v1/"

    init {
        server.createContext("/v1/orders") { exchange ->
            val body = exchange.requestBody.reader().readText()
            val order = runCatching { gson.fromJson(body, Map::class.java) }.getOrNull()
            val amount = (order?.get("amount") as? Number)?.toInt()
            val currency = order?.get("currency") as? String
            val (status, answer) = when {
                exchange.requestMethod != "POST" -> 405 to mapOf("error" to "POST only")
                // Any Basic credentials pass here, while the real endpoint checks the key and
                // secret.
                exchange.requestHeaders.getFirst("Authorization")?.startsWith("Basic ") != true ->
                    401 to mapOf("error" to "authentication failed")
                amount == null || amount < 100 || currency.isNullOrEmpty() ->
                    400 to mapOf("error" to "amount (at least 100) and currency are required")
                else -> 200 to mapOf(
                    "id" to "order_%06d".format(orderCount.incrementAndGet()),
                    "entity" to "order", "amount" to amount, "currency" to currency, "status" to "created"
                )
            }
            val bytes = gson.toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
