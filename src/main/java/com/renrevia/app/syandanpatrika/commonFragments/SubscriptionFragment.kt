/*
 * Shows the signed-in reader's subscription status and starts a Razorpay payment. When the view is
 * created with a Firebase user signed in, it reads that reader's Firestore document, compares the
 * stored expiry date with today and picks a message. With no user, it shows a bottom-sheet dialog
 * that can open sign-in on the host activity. The pay button asks the backend for an order id
 * through Retrofit and then opens Checkout with it. Razorpay reports the outcome through the three
 * listener callbacks, which only log and show a toast.
 */
package com.renrevia.app.syandanpatrika.commonFragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.databinding.FragmentSubscriptionBinding
import com.renrevia.app.syandanpatrika.home.HomeActivity
import com.renrevia.app.syandanpatrika.model.Order
import com.renrevia.app.syandanpatrika.model.RazorPay
import com.renrevia.app.syandanpatrika.network.NewsApi
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.content.DialogInterface

/**
 * Implements Razorpay's payment-result and external-wallet listeners so checkout outcomes reach
 * the callbacks below.
 */
class SubscriptionFragment : Fragment(), PaymentResultWithDataListener, ExternalWalletListener,
    DialogInterface.OnClickListener {

    private val db = Firebase.firestore
    private val firebaseAuth = FirebaseAuth.getInstance()
    private lateinit var binding: FragmentSubscriptionBinding
    /**
     * One day-month-four-digit-year pattern both formats today and parses the stored expiry, so
     * the Firestore value must use the same pattern.
     */
    val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    /**
     * Assigned only in the signed-in branch of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var expiredDate: String

    private var viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    var TAG = "AlexRay"

    /**
     * Works in two steps: an asynchronous call creates a server-side order, and only a response
     * with a body goes on to open Checkout.
     */
    private fun startPayment() {

        val co = Checkout()

        // Razorpay amounts are in the smallest currency unit, so 100 here is 100 paise, or one
        // rupee.
        val order = Order(100, "INR")
        val call = NewsApi.retrofitService.getOrderId(order)
        call.enqueue(object : Callback<RazorPay?> {
            override fun onResponse(call: Call<RazorPay?>?, response: Response<RazorPay?>?) {
                val rpy : RazorPay? = response?.body()
                // A response without a body, such as a non-2xx reply, ends here with no checkout
                // and no message.
                if (rpy != null) {

                    val options = JSONObject()
                    options.put("name", "Sample Gazette")
                    // The order id from the backend ties this checkout to that order.
                    options.put("order_id", rpy.id)
                    options.put("description", "1 Month Subscription")
                    options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
                    options.put("currency", "INR")
                    options.put("amount", "100")
                    options.put("send_sms_hash",true);

                    val prefill = JSONObject()
                    val currentUser = firebaseAuth.currentUser
                    // Kotlin's toString on a null receiver gives the text "null", so a missing
                    // user or email is sent as that string.
                    prefill.put("email",currentUser?.email.toString())

                    options.put("prefill",prefill)

                    // Setting the key and opening checkout can throw, so both sit in the try block
                    // and report the error by toast.
                    try {
                        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
                        co.open(getActivity(), options)
                    } catch (e: Exception) {
                        Log.d("AlexRay Error",e.message.toString())
                        Toast.makeText(getActivity(), "Error in payment: $e", Toast.LENGTH_LONG).show()
                    }


                }
            }

            override fun onFailure(call: Call<RazorPay?>?, t: Throwable?) {

            }

        })


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription,
            container,
            false)

        // Preloads Checkout resources so opening it after a tap is quicker.
        Checkout.preload(getActivity()?.applicationContext)

        binding.btnPay.setOnClickListener {
            startPayment()
        }

        if(firebaseAuth.currentUser != null){

            val today: String = formatter.format(Date())
            // Keeps the field usable until the Firestore read replaces it.
            expiredDate = today // defaults to today until the stored expiry date is loaded

            val TAG = "ContentValues"
            try {

                // Each reader's document is keyed by their Firebase uid.
                db.collection("readersData").document(firebaseAuth.uid.toString())
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {

                            // The dotted path reads the nested field expiredOn inside the map
                            // Syandanpatrika; a missing field counts as a new subscriber.
                            if (document.get("Syandanpatrika.expiredOn") == null) {
                                binding.txtResult.setText("You are our new Subscriber!! \n Please Pay now and Enjoy our service")
                            }else
                            {

                                expiredDate = document.get("Syandanpatrika.expiredOn").toString()
                                val date = formatter.parse(expiredDate)

                               // The parsed date is midnight at the start of the expiry day. At
                               // 10:00 on that day, compareTo returns 1, so the expired message is
                               // shown.
                               if(Date().compareTo(date) <= 0){
                                   binding.txtResult.setText("Your Premium Membership will expire on $expiredDate \n Please renew \n on or before the due date.")
                               }else{
                                   binding.txtResult.setText("You Subscription has been expired on $expiredDate \n Please Pay now and get all the benefits.")
                               }

                            }
                        }
                    }
                    .addOnFailureListener {
                        Log.e("AlexRay : ", " onFailureListener " + it.message);
                    }
            } catch (e: Exception) {
                Log.d(TAG, "Data Fetching Error " + e.message)
            }

        }else{

            requireActivity().runOnUiThread {
                // Skips showing the dialog when the activity is already finishing, so it never
                // opens on a closing window.
                if (!requireActivity().isFinishing) {
                    // With setCancelable(false), the dialog is closed only through one of its two
                    // buttons.
                    CFAlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                        .setTitle(resources.getString(R.string.warning))
                        .setMessage(resources.getString(R.string.sorry_login))

                        .addButton(
                            resources.getString(R.string.not_right_now), -1, -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, which -> dialog.dismiss() }

                        .addButton(
                            resources.getString(R.string.login), -1, -1,
                            CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, which ->
                            dialog.dismiss()
                            (getActivity() as HomeActivity).displaySignIn()
                        }

                        .show()
                }
            }
        }


        // Both links open the same activity.
        binding.termBtn1.setOnClickListener {
            startActivity(Intent(getContext(), ViewTermAndConditionActivity::class.java))
        }

        binding.policybtn1.setOnClickListener {
            startActivity(Intent(getContext(), ViewTermAndConditionActivity::class.java))
        }

        return binding.root
    }

    /**
     * requireActivity throws if the fragment is no longer attached when Razorpay calls back.
     */
    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        requireActivity().runOnUiThread {
            if (!requireActivity().isFinishing) {
                Log.d(TAG,"Data Fetching Success " + s + " | " + paymentData)
                Toast.makeText(getActivity(), "Data Fetching Success " + s + " | " + paymentData, Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * errorCode and s carry Razorpay's failure code and description; they are only logged and
     * shown.
     */
    override fun onPaymentError(errorCode: Int, s: String?, paymentData: PaymentData?) {
        requireActivity().runOnUiThread {
            if (!requireActivity().isFinishing) {
                Log.d(TAG,"Data Fetching Error " + errorCode + " | " + s + " | " + paymentData)
                Toast.makeText(getActivity(),"Data Fetching Error " + errorCode + " | " + s + " | " + paymentData, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Called when the user picks an external wallet, which this class reports but does not
     * process.
     */
    override fun onExternalWalletSelected(walletName: String?, paymentData: PaymentData?) {
        requireActivity().runOnUiThread {
            if (!requireActivity().isFinishing) {
                Log.d(TAG,"Data Fetching from Wallet " + walletName + " | " + paymentData)
                Toast.makeText(getActivity(),"Data Fetching from Wallet  " + walletName + " | " + paymentData, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

}
