package file.operator

import android.net.Uri

object UriPathResolver {
    /**
     * The path of a file uri; null for any other scheme.
     */
    fun getPath(uri: Uri): String? =
        if ("file".equals(uri.scheme, ignoreCase = true)) uri.path else null
}
