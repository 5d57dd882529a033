/*
 * Verifies that QLog.debug logs at debug level under QLog.TAG and, while QLog.stream is set, also
 * prints a line ending with the tag and message.
 */
package com.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QLogTest {

	@Test
	public void debugLogsUnderTagAndPrintsToStream() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		QLog.stream = new PrintStream(out, true);
		QLog.debug("hello");
		// Clears the static stream so that later tests do not write into this buffer.
		QLog.stream = null;
		ShadowLog.LogItem item = ShadowLog.getLogsForTag(QLog.TAG).get(0);
		assertEquals(Log.DEBUG, item.type);
		assertEquals("hello", item.msg);
		assertTrue(out.toString().trim().endsWith(QLog.TAG + ": hello"));
	}
}
