package ru.welbeno.diary.billing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MutableLiveData that marks an update as pending whenever a value is set, and delivers each update
 * once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    /**
     * Only the first observer to run after a setValue gets the value; a re-subscribed or second
     * observer is not handed the last event again.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        }
    }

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
