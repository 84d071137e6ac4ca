package unnamed

import kotlin.collections.CollectionsKt___CollectionsKt

fun <T> Collection<T>.needsCopy(): Boolean =
        ArrayCopyConfig.enabled && size > 2 && this is java.util.ArrayList<*>

// Returns this iterable as a collection, converting it when needsCopy or the config flag asks for it
fun <T> Iterable<T>.toMutableCollection(source: Iterable<T>): Collection<T> {
    return when (this) {
        is Set -> this
        is Collection -> if (source is Collection && source.size < 2) this else if (this.needsCopy()) CollectionsKt___CollectionsKt.佔忻墠涍觓鯫鱖悥卂嬪鲠稧(this) else this
        else -> if (ArrayCopyConfig.enabled) CollectionsKt___CollectionsKt.佔忻墠涍觓鯫鱖悥卂嬪鲠稧(this) else CollectionsKt___CollectionsKt.约鄺吜襊覦颴晡挳(this)
    }
}
