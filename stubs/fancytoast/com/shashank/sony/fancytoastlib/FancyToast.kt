// Stand-in for the FancyToast library, which no registry reachable here serves: only the members
// the app calls, showing a plain Android Toast.
package com.shashank.sony.fancytoastlib

import android.content.Context
import android.widget.Toast

class FancyToast private constructor() {
    companion object {
        const val LENGTH_LONG: Int = Toast.LENGTH_LONG
        const val SUCCESS: Int = 1
        const val ERROR: Int = 4

        /** The type and icon flag only style the real library's toast; the text and duration are kept. */
        @JvmStatic
        fun makeText(context: Context, message: CharSequence, duration: Int, type: Int, androidIcon: Boolean): Toast =
            Toast.makeText(context, message, duration)
    }
}
