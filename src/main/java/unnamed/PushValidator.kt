package unnamed

import com.calvevan.major.module.notify.PushBean

/**
 * Checks the push list the server answered with before it is kept.
 */
object PushValidator {
    @JvmStatic
    fun isValid(list: List<PushBean>?): Boolean = !list.isNullOrEmpty()
}
