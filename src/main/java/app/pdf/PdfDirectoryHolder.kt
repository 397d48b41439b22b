/*
 * Returns the "pdf" folder inside the app's private filesDir, creating it first if it is absent.
 */
package app.pdf

import android.content.Context
import java.io.File

abstract class PdfDirectoryHolder {

    companion object {
        fun getPdfDirectory(context: Context): File {
            val result = File(context.filesDir, "pdf")
            if (!result.exists()) {
                // mkdir creates only this one level, under filesDir.
                result.mkdir()
            }
            return result
        }
    }

}
