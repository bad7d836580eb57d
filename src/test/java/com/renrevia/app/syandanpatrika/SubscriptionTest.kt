/*
 * Checks the subscription screen. Pay creates an order on a local orders server and opens the
 * checkout, which reports failure while it answers unpaid and success once
 * Checkout.answerPaidInTests is set. Both terms buttons open the terms screen, whose expandable
 * list has ten sections.
 */
package com.renrevia.app.syandanpatrika

import android.view.View
import android.widget.ExpandableListView
import com.razorpay.Checkout
import com.razorpay.OrdersServer
import com.renrevia.app.syandanpatrika.commonFragments.ViewTermAndConditionActivity
import com.renrevia.app.syandanpatrika.network.retrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paying for the subscription, and the terms. */
class SubscriptionTest : AppTest() {
    companion object {
        /** The orders stand-in, that NewsApi is pointed at before its first call. */
        val orders by lazy { OrdersServer().also { retrofit = retrofit.newBuilder().baseUrl(it.baseUrl).build() } }
    }

    @Test
    fun payCreatesAnOrderAndOpensTheCheckout() {
        // Reading orders here starts the server and repoints retrofit before Pay makes its first
        // call.
        orders
        signInReader(null)
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_subscription)
        waitFor { true }
        val pay = home.findViewById<View>(R.id.btnPay)
        pay.performClick()
        // Unpaid, the toast starts with error 0 and carries the created order's id, which begins
        // with order_.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Data Fetching Error 0 | Payment not completed") == true }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("orderId=order_"))

        // AppTest sets this back to false before each test.
        Checkout.answerPaidInTests = true
        pay.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Data Fetching Success pay_") == true }
    }

    @Test
    fun bothTermsButtonsOpenTheTenSections() {
        signInReader(null)
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_subscription)
        waitFor { true }
        for (button in listOf(R.id.termBtn1, R.id.policybtn1)) {
            home.findViewById<View>(button).performClick()
            assertEquals(ViewTermAndConditionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        val terms = Robolectric.buildActivity(ViewTermAndConditionActivity::class.java).setup().get()
        val list = terms.findViewById<ExpandableListView>(R.id.expandableListView)
        val adapter = list.expandableListAdapter
        assertEquals(10, adapter.groupCount)
        // Index 8 is the ninth section; it has two entries, and the second one's text is checked.
        assertEquals("Payments and Refunds Policy", adapter.getGroup(8))
        assertTrue(list.expandGroup(8))
        assertEquals(2, adapter.getChildrenCount(8))
        assertTrue(texts(adapter.getChildView(8, 1, true, null, list)).single().startsWith("Please keep in mind that refund policy"))
    }
}
