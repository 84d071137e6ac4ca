package unnamed

/**
 * 表示可通过 [Iterator] 遍历的值序列
 */
interface TypedIterable<out T> {
    /**返回用于遍历元素的迭代器*/
    fun iterator(): Iterator<T>
}
