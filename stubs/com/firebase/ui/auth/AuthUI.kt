/*
 * Stand-in for the FirebaseUI sign-in flow (a sign-in service, not served here): the intent it
 * builds opens SignInActivity, which asks for an email address and signs the FirebaseAuth
 * stand-in in with it. Going back returns no user.
 */
package com.firebase.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    inner class SignInIntentBuilder {
        fun build(): Intent = Intent(ACTION_SIGN_IN)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}

class IdpResponse private constructor(val isNewUser: Boolean) {
    companion object {
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? =
            resultIntent?.takeIf { it.hasExtra(EXTRA_NEW_USER) }
                ?.let { IdpResponse(it.getBooleanExtra(EXTRA_NEW_USER, false)) }

        internal const val EXTRA_NEW_USER = "isNewUser"
    }
}

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Sign in"
        val email = EditText(this).apply {
            hint = "Email address"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val signIn = Button(this).apply { text = "Sign in" }
        signIn.setOnClickListener {
            val address = email.text.toString().trim()
            if (address.isEmpty()) {
                email.error = "Enter your email address"
            } else {
                // Any non-empty address signs in, with no password or provider check, unlike
                // FirebaseUI, which authenticates through the chosen provider.
                val isNew = FirebaseAuth.getInstance().signIn(address)
                setResult(RESULT_OK, Intent().putExtra(IdpResponse.EXTRA_NEW_USER, isNew))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(signIn)
        })
    }
}
