/*
 * Returns a size in bytes for a content or file Uri, using the context from FileOperator, so
 * FileOperator.init must run first. A null Uri, any other scheme, a missing row or an unresolvable
 * path all give 0.
 */
package file.operator

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileSizeReader {
    fun getFileSize(uri: Uri?): Long {
        // A null from the query, which happens for a null Uri, becomes 0.
        return queryFileSize(FileOperator.getContext(), uri) ?: 0L
    }

    private fun queryFileSize(context: Context, uri: Uri?): Long? {
        if (uri == null) return null
        val scheme = uri.scheme
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        var fileSize: Long? = null
        if ("content".equals(scheme, ignoreCase = true)) {
            cursor?.use {
                val fileSizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
                // An empty cursor or a null SIZE column yields 0 instead of failing.
                fileSize = if (it.moveToFirst() && !it.isNull(fileSizeIndex)) {
                    it.getLong(fileSizeIndex)
                } else {
                    0L
                }
            }
        } else if ("file".equals(scheme, ignoreCase = true)) {
            // If the path cannot be resolved, the method returns 0 at once.
            val path: String = UriPathResolver.getPath(uri)?:return 0L
            // File.length gives 0 for a file that does not exist.
            fileSize = File(path).length()
        } else {
            fileSize = 0L
        }
        return fileSize
    }
}
