package unnamed

/**
 * Holds four buffered indices and a head and tail index, both starting at -1.
 */
public abstract class IndexState {
    val slots = IntArray(4)
    var head = -1
    var tail = -1
}
