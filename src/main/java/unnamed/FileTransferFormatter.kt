/*
 * Formats a file operation as one line of text; format only forwards to formatTransfer.
 */
package unnamed

import java.io.File

object FileTransferFormatter {
    // Builds "source -> destination: message", leaving out the parts that are null.
    @JvmStatic
    fun formatTransfer(source: File, destination: File?, message: String?): String {
        return buildString {
            append(source.toString())
            if (destination != null) {
                // With destination b.txt and a null message, source a.txt gives "a.txt -> b.txt".
                append(" -> $destination")
            }
            // Without a destination the message follows the source directly, as "a.txt: failed".
            if (message != null) {
                append(": $message")
            }
        }
    }

    @JvmStatic
    fun format(source: File, destination: File?, message: String?): String {
        return formatTransfer(source, destination, message)
    }
}
