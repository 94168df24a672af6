/*
 * Runs as a plain JVM test with no application set, and checks that FileOperator's context and
 * debug accessors both throw a RuntimeException with the same init instruction.
 */
package file.operator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Runs outside Robolectric's sandbox, so FileOperator is seen here before any init. */
class FileOperatorGuardTest {
    @Test
    fun accessorsThrowBeforeInit() {
        val message = "Must be initialized in Application : FileOperator.init(this,BuildConfig.DEBUG)"
        assertEquals(message, assertThrows(RuntimeException::class.java) { FileOperator.getContext() }.message)
        assertEquals(message, assertThrows(RuntimeException::class.java) { FileOperator.isDebug }.message)
    }
}
