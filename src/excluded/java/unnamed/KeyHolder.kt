/*
 * Exposes, as JVM static fields, one decoded string and the bytes of another decoded string
 * encoded with CacheKey2's charset.
 */
package unnamed

import com.calvevan.app.StringDecoder

class KeyHolder : KeyBase() {
    companion object {
        @JvmField
        val key: String = StringDecoder.decode("")

        @JvmField
        val keyBytes: ByteArray

        init {
            val string: String = StringDecoder.decode("")
            val bytes: ByteArray = string.toByteArray(
                charset = CacheKey2.charset
            )
            this.keyBytes = bytes
        }
    }
}
