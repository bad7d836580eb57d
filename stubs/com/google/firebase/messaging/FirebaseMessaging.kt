/*
 * Stand-in for Firebase Cloud Messaging (a push backend, not served here): remembers the topics
 * this install subscribed to and gives the install one token.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val installToken = UUID.randomUUID().toString()
    val subscribedTopics = LinkedHashSet<String>()

    val token: Task<String>
        get() = Tasks.forResult(installToken)

    fun subscribeToTopic(topic: String): Task<Void?> {
        // The topic is only recorded here, and nothing reaches a push server.
        subscribedTopics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
