package com.renrevia.app.syandanpatrika.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class HomeViewModel : ViewModel() {
    private val db = Firebase.firestore
    private val _paperListData = MutableLiveData<NewsPaperList?>()
    val paperListData: LiveData<NewsPaperList?>
        get() = _paperListData

    /**
     * Reads the paper published on date (dd/MM/yyyy) from the collection named by paperName and
     * posts it, or null when there is none or the read fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun readTodaysPaper(paperName: String, date: String) {
        // Matches paperDate as an exact string, so date must use the stored dd/MM/yyyy form. When
        // several documents match, only the first is used.
        db.collection(paperName).whereEqualTo("paperDate", date).get()
            .addOnSuccessListener { result ->
                _paperListData.postValue(result.documents.firstOrNull()?.let {
                    NewsPaperList(
                        (it.get("totalPages") as Number?)?.toInt(),
                        it.get("publishedAt")?.toString(),
                        it.get("pages") as List<String>?,
                        it.get("paperDate")?.toString()
                    )
                })
            }
            .addOnFailureListener { _paperListData.postValue(null) }
    }
}
