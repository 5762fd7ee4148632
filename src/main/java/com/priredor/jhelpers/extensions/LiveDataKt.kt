package com.priredor.jhelpers.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Transform LiveData to be emitted only when their content has changed
 *
 * @return a LiveData that is emitted only when content has changed
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()

    distinctLiveData.addSource(this, object : Observer<T> {
        private var initiated = false

        private var lastObject: T? = null

        override fun onChanged(obj: T?) {
            // The first value is always passed on, even null, so observers get an initial emission
            // before any comparison is made.
            if (!initiated) {
                initiated = true
                lastObject = obj
                // postValue delivers on the main thread, so several posts made before it runs
                // collapse into the last one.
                distinctLiveData.postValue(obj)
            } else if (obj == null && lastObject != null || obj != lastObject) {
                lastObject = obj
                distinctLiveData.postValue(lastObject)
            }
        }
    })

    return distinctLiveData
}

/**
 * Transform two liveData in a single liveData that contains the result of both
 */
fun <A, B> merge(a: LiveData<A>, b: LiveData<B>): MediatorLiveData<Pair<A, B>> {
    val data = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    fun update() {
        val localLastA = lastA
        val localLastB = lastB
        // A pair is emitted only once both sources have given a non-null value; a null from one
        // source holds back emission and keeps the other's last value.
        if (localLastA != null && localLastB != null)
            data.value = Pair(localLastA, localLastB)
    }

    data.addSource(a) {
        lastA = it
        update()
    }
    data.addSource(b) {
        lastB = it
        update()
    }
    return data
}
