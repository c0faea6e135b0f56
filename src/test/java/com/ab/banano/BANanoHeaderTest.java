/*
 * Checks the header's wildcard adds. These search the project's Files folder, subfolders included,
 * and register each match under its bare file name.
 */
package com.ab.banano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BANanoHeaderTest extends ProjectTest {

	@Test
	void WildcardAddsRegisterEachMatchingFile() throws IOException {
		for (String name : new String[] {"a.css", "b.css", "notes.txt", "sub/c.css", "lib-1.js", "lib-2.js", "main.js"}) {
			Write("Files/" + name, "");
		}
		banano.Header.AddCSSFile("*.css");
		banano.Header.AddJavascriptFileSW("lib-*.js");
		// "sub/c.css" is registered as "c.css". notes.txt and main.js match neither glob.
		assertEquals(Set.of("a.css", "b.css", "c.css"), BANano.tempCSSAssets.keySet());
		assertEquals(Set.of("lib-1.js", "lib-2.js"), BANano.tempJSAssets.keySet());
		assertTrue(BANano.tempJSAssets.get("lib-2.js").AddToSW);
	}

	@Test
	void WildcardWithoutFilesFolderLogsAndAddsNothing() throws IOException {
		// No Files folder has been written, so the add logs a single line and registers nothing.
		String log = Logged(() -> banano.Header.AddCSSFile("*.css"));
		assertEquals("Error finding the files *.css", log.trim());
		assertTrue(BANano.tempCSSAssets.isEmpty());
	}
}
