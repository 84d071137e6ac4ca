/*
 * Declares a SupportBase subclass that may only be used on API level 21 or higher.
 */
package unnamed

import androidx.annotation.RequiresApi

@RequiresApi(21)
internal class Api21Compat : SupportBase()
