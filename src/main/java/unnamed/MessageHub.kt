package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Messages between the app's pages by key; an observer gets them while its owner is alive. */
object MessageHub {

    private val channels = mutableMapOf<String, MutableLiveData<Any?>>()

    private fun channel(key: String) = synchronized(channels) { channels.getOrPut(key) { MutableLiveData() } }

    @JvmStatic
    fun post(key: String, value: Any?) {
        channel(key).postValue(value)
    }

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: (Any?) -> Unit) {
        channel(key).observe(owner) { observer(it) }
    }
}
