/*
 * Stand-in for Cloud Firestore (the app's backend, not served here): a small in-memory document
 * store. Writes merge into nested maps and apply FieldValue transforms, every write notifies the
 * document's snapshot listeners, and answers come through real Tasks whose listeners run on the
 * main thread, as the real client's do.
 */
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, MutableMap<String, Any?>>()
    internal val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    /** Drops every stored document, as a fresh install would have none. */
    fun clearPersistence(): Task<Void?> {
        // Unlike Firestore, whose clearPersistence only wipes the local cache and fails while the
        // instance is in use, this stub deletes every stored document and drops all snapshot
        // listeners, at any time.
        documents.clear()
        listeners.clear()
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList()
) {
    fun whereEqualTo(field: String, value: Any?) = Query(db, path, filters + (field to value))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(
        db.documents.keys.filter { it.substringBeforeLast('/') == path }.sorted()
            .map { DocumentSnapshot(db.documents[it]) }
            .filter { doc -> filters.all { (field, value) -> doc.get(field) == value } }
    ))
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(documentPath: String) = DocumentReference(db, "$path/$documentPath")
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(db.documents[path]))

    fun set(data: Any): Task<Void?> = write(data, false)

    fun set(data: Any, options: SetOptions): Task<Void?> = write(data, options.merge)

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val registered = db.listeners.getOrPut(path) { mutableListOf() }
        registered.add(listener)
        notify(listOf(listener))
        return ListenerRegistration { registered.remove(listener) }
    }

    private fun write(data: Any, merge: Boolean): Task<Void?> {
        val target = if (merge) db.documents.getOrPut(path) { HashMap() } else HashMap()
        // This stub accepts only a Map. Firestore's set also takes a plain object and stores its
        // properties, but here any other object throws a ClassCastException.
        mergeFields(target, data as Map<*, *>)
        db.documents[path] = target
        notify(db.listeners[path].orEmpty().toList())
        return Tasks.forResult(null)
    }

    private fun notify(targets: List<EventListener<DocumentSnapshot>>) {
        val snapshot = DocumentSnapshot(db.documents[path])
        Handler(Looper.getMainLooper()).post {
            targets.filter { it in db.listeners[path].orEmpty() }.forEach { it.onEvent(snapshot, null) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun mergeFields(target: MutableMap<String, Any?>, fields: Map<*, *>) {
        for ((key, value) in fields) {
            val name = key.toString()
            val old = target[name]
            target[name] = when (value) {
                is FieldValue -> value.applyTo(old)
                is Map<*, *> -> ((old as? MutableMap<String, Any?>) ?: HashMap()).also { mergeFields(it, value) }
                else -> value
            }
        }
    }
}

class DocumentSnapshot internal constructor(stored: Map<String, Any?>?) {
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any?>? = copy(stored) as Map<String, Any?>?

    fun exists(): Boolean = data != null

    /** Reads a field; dots in the name walk into nested maps ("Syandanpatrika.expiredOn"). */
    fun get(field: String): Any? = field.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    private fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { it.key.toString() to copy(it.value) }
        is List<*> -> value.map { copy(it) }
        else -> value
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

abstract class FieldValue private constructor() {
    internal abstract fun applyTo(old: Any?): Any?

    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = object : FieldValue() {
            // This stub stamps the device clock's time at the moment of the write, where Firestore
            // fills in the server's time.
            override fun applyTo(old: Any?): Any = Date()
        }

        @JvmStatic
        fun increment(l: Long): FieldValue = incrementBy(l)

        @JvmStatic
        fun increment(d: Double): FieldValue = incrementBy(d)

        private fun incrementBy(n: Number): FieldValue = object : FieldValue() {
            override fun applyTo(old: Any?): Any = when {
                (old is Long || old is Int) && n is Long -> (old as Number).toLong() + n
                old is Number -> old.toDouble() + n.toDouble()
                else -> n
            }
        }

        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = object : FieldValue() {
            override fun applyTo(old: Any?): Any = (old as? List<*>).orEmpty().toMutableList().also { list ->
                elements.forEach { if (it !in list) list.add(it) }
            }
        }
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge() = SetOptions(true)
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)
