/*
 * Merges the signed-in reader's profile, points and subscription dates into their Firestore
 * document. On success it subscribes to the paper's messaging topic, loads today's paper and shows
 * a toast; a failure is only logged. A signed-in Firebase user is required, because the current
 * user is read with !!.
 */
package com.renrevia.app.syandanpatrika.home

import android.util.Log
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.renrevia.app.syandanpatrika.R

internal fun HomeActivity.saveLoginDetails(
    expiredOn: String,
    lastPaymentDate: String,
    firebaseAuth: FirebaseAuth,
    newUser: Boolean,
    token: String?,
    currentPoint: String,
    readerStatus: Boolean
) {
    Log.d(TAG, "DevUser: 3exp: $expiredOn")
    // This map is nested under the paper's key only when readerStatus is true, so otherwise the
    // merge leaves stored dates untouched.
    val mapPaper = hashMapOf<String?, String?>(
        "expiredOn" to expiredOn,
        "lastPaymentDate" to lastPaymentDate
    )
    val mapPaper2 = HashMap<String, Any?>()
    mapPaper2["displayName"] = firebaseAuth.currentUser!!.displayName
    mapPaper2["emailId"] = firebaseAuth.currentUser!!.email
    mapPaper2["uid"] = firebaseAuth.currentUser!!.uid
    // With merge, skipping createdAt for returning users keeps their original value.
    if (newUser) mapPaper2["createdAt"] = FieldValue.serverTimestamp()
    mapPaper2["lastLoginAt"] = FieldValue.serverTimestamp()
    mapPaper2["myPaperList"] = FieldValue.arrayUnion("Syandanpatrika")
    mapPaper2["fcmTokenSyandanpatrika"] = token
    // Adds to the stored value: for example, 10 plus "2.5" gives 12.5. A non-numeric string throws
    // NumberFormatException before anything is written.
    mapPaper2["currentPoint"] = FieldValue.increment(currentPoint.toDouble())
    if (readerStatus)
        mapPaper2["Syandanpatrika"] = mapPaper
    db.collection("readersData").document(
        firebaseAuth.currentUser!!.uid
    ).set(mapPaper2, SetOptions.merge()).addOnSuccessListener {
        fcmInstance.subscribeToTopic("Syandanpatrika")
        homeViewModel.readTodaysPaper("Syandanpatrika", todayDate)
        Toast.makeText(
            this@saveLoginDetails,
            getString(R.string.congs_login),
            Toast.LENGTH_LONG
        ).show()
    }.addOnFailureListener { e -> Log.w(TAG, "Login details not saved", e) }
}
