/*
 * Tests the file helpers after FileOperator.init. It covers the stored context and debug flag,
 * FileSizeReader's size lookup for content, file and other uris, FilePicker's open-document
 * intent, and FileLogger's debug gating and default tag. Init runs with debug on before every
 * test, so a test that turns debug off does not change the next one.
 */
package file.operator

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileOperatorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        FileOperator.init(app, true)
    }

    @Test
    fun initKeepsTheApplicationContextAndDebugMode() {
        // The stored context is app.applicationContext, and calling init again replaces the debug
        // flag.
        assertSame(app.applicationContext, FileOperator.getContext())
        assertTrue(FileOperator.isDebug)
        FileOperator.init(app, false)
        assertFalse(FileOperator.isDebug)
    }

    /** A provider that answers every query with one row whose size column is 1234, or null for "none". */
    class SizeProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf(if (uri.path == "/none") null else 1234L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun fileSizeComesFromTheResolverTheFileOrNothing() {
        Robolectric.setupContentProvider(SizeProvider::class.java, "sizes")
        assertEquals(1234L, FileSizeReader.getFileSize(Uri.parse("content://sizes/doc")))
        // A null size column gives 0, as do a null uri and an http uri.
        assertEquals(0L, FileSizeReader.getFileSize(Uri.parse("content://sizes/none")))
        // A 77-byte temp file checks the file uri path, where the size comes from the file itself.
        val file = File.createTempFile("size", ".bin").apply { writeBytes(ByteArray(77)) }
        assertEquals(77L, FileSizeReader.getFileSize(Uri.fromFile(file)))
        assertEquals(0L, FileSizeReader.getFileSize(null))
        assertEquals(0L, FileSizeReader.getFileSize(Uri.parse("http://example.com/a")))
    }

    @Test
    fun openDocumentIntentCarriesTypeExtrasAndCategory() {
        val single = FilePicker.createOpenDocumentIntent(" ", null, false)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, single.action)
        assertEquals("*/*", single.type)
        assertFalse(single.hasExtra(Intent.EXTRA_MIME_TYPES))
        assertFalse(single.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        assertTrue(single.hasCategory(Intent.CATEGORY_OPENABLE))
        val many = FilePicker.createOpenDocumentIntent("image/*", arrayOf("image/png", "image/jpeg"), true)
        assertEquals("image/*", many.type)
        assertArrayEquals(arrayOf("image/png", "image/jpeg"), many.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertTrue(many.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // An empty type array is treated like null and adds no extra.
        assertFalse(FilePicker.createOpenDocumentIntent("a/b", emptyArray(), false).hasExtra(Intent.EXTRA_MIME_TYPES))
    }

    @Test
    fun loggerWritesOnlyInDebugModeWithTheDefaultTagForABlankOne() {
        ShadowLog.clear()
        // With debug off, even logDebug writes nothing.
        FileOperator.init(app, false)
        FileLogger.logDebug("hidden")
        assertTrue(ShadowLog.getLogs().none { it.msg == "hidden" })
        // configure(true, " ") turns logging on, and a blank tag falls back to FileLogger. A null
        // message is logged as empty text.
        FileLogger.configure(true, " ")
        FileLogger.logWarning(null)
        FileLogger.logError("bad")
        val logs = ShadowLog.getLogs().filter { it.tag == "FileLogger" }
        assertEquals(listOf(Log.WARN to "", Log.ERROR to "bad"), logs.map { it.type to it.msg })
    }
}
