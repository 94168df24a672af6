/*
 * Builds an ACTION_OPEN_DOCUMENT intent for picking one or more documents.
 */
package file.operator

import android.content.Intent

object FilePicker {
    fun createOpenDocumentIntent(
        mimeType: String?,
        extraMimeTypes: Array<String>?,
        allowMultiple: Boolean,
    ): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            type = if (mimeType.isNullOrBlank()) "*/*" else mimeType
            if (!extraMimeTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
            }
            // CATEGORY_OPENABLE limits results to documents that can be opened as streams.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    }
}
