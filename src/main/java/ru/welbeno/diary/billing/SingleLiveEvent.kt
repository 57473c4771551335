package ru.welbeno.diary.billing

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MutableLiveData that marks an update as pending whenever a value is set.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)
    /**
     * pending is raised before super.setValue, so it is already true when observers run.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
    /**
     * Used to "call" this LiveData when no additional data is needed.
     */
    fun call() {
        // This goes through setValue, so observers get null and pending is set.
        value = null
    }
}
