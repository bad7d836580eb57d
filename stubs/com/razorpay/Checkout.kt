/*
 * Stand-in for Razorpay Checkout (a billing service, not served here). It takes no payment: open()
 * answers unpaid, with onPaymentError, to the activity or fragment that asked. Only a test's own
 * call to answerPaidInTests may make it answer paid (onPaymentSuccess).
 */
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import java.util.UUID

data class PaymentData(val orderId: String?, val paymentId: String?)

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(s: String?, paymentData: PaymentData?)
    fun onPaymentError(errorCode: Int, s: String?, paymentData: PaymentData?)
}

interface ExternalWalletListener {
    fun onExternalWalletSelected(walletName: String?, paymentData: PaymentData?)
}

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String) {
        this.keyId = keyId
    }

    fun open(activity: Activity?, options: JSONObject) {
        val listener = (activity as? PaymentResultWithDataListener)
            ?: (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<PaymentResultWithDataListener>()?.firstOrNull()
            ?: throw IllegalArgumentException("The activity or its fragment must listen for the payment result")
        // Only order_id is read; the key, amount and other options are ignored, unlike in the real
        // checkout.
        val orderId = options.optString("order_id")
        Handler(Looper.getMainLooper()).post {
            if (answerPaidInTests) {
                val paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").take(14)
                listener.onPaymentSuccess(paymentId, PaymentData(orderId, paymentId))
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed", PaymentData(orderId, null))
            }
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        @VisibleForTesting
        @JvmStatic
        var answerPaidInTests = false

        @JvmStatic
        fun preload(context: Context?) {
        }
    }
}
