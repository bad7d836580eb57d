/*
 * Stand-in for Firebase Authentication (a sign-in service, not served here): holds the accounts
 * made on this install and the user that the sign-in stand-in (com.firebase.ui.auth) signed in.
 */
package com.google.firebase.auth

import java.util.UUID

class FirebaseUser(val uid: String, val email: String, val displayName: String)

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    val uid: String?
        get() = currentUser?.uid

    /** Signs in the account of this email address, making it on first use; true for a new one. */
    fun signIn(email: String): Boolean {
        // No password is asked: any email signs in.
        val isNew = email !in accounts
        currentUser = accounts.getOrPut(email) {
            FirebaseUser(UUID.randomUUID().toString(), email, email.substringBefore('@'))
        }
        return isNew
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
