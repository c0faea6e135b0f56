/*
 * Checks how BANanoAsset sorts a local file name or a URL into a type, an output folder and an
 * HTML link, what Clone carries over, and when the target path gets fixed. The target-path test
 * sets BANano.BASE_FOLDER itself and expects it to be empty at the start.
 */
package com.ab.banano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BANanoAssetTest extends ProjectTest {

	@Test
	void LocalFilesGoToTheFolderOfTheirType() {
		// The test expects the extension to match in any case: "Theme.CSS" is typed CSS, yet the
		// link keeps the name as written.
		BANanoAsset css = new BANanoAsset("Theme.CSS");
		assertEquals("CSS", css.getAssetType());
		assertEquals("styles", css.getAssetFolder());
		assertEquals("./styles/Theme.CSS", css.getHTMLLink());
		BANanoAsset js = new BANanoAsset("lib.js");
		assertEquals("JS", js.getAssetType());
		assertEquals("./scripts/lib.js", js.getHTMLLink());
		BANanoAsset png = new BANanoAsset("logo.png");
		assertEquals("OTHER", png.getAssetType());
		assertEquals("./assets/logo.png", png.getHTMLLink());
		assertFalse(png.IsURL);
	}

	@Test
	void URLsAreLinkedAsGiven() {
		BANanoAsset css = new BANanoAsset("https://cdn.example/a.css");
		assertTrue(css.IsURL);
		assertEquals("CSS", css.getAssetType());
		assertEquals("https://cdn.example/a.css", css.getHTMLLink());
		// a query string hides the extension
		assertEquals("OTHER", new BANanoAsset("https://cdn.example/lib.js?v=2").getAssetType());
	}

	@Test
	void CloneKeepsChangesAndOwnsItsScope() {
		// Clone is expected to keep the changed link and IsForLater, and to get its own Scope map:
		// the key put into the clone's Scope never shows up in the original's.
		BANanoAsset ass = new BANanoAsset("lib.js");
		ass.setHTMLLink("./vendor/lib.js");
		ass.IsForLater = true;
		ass.Scope.put("Main", true);
		BANanoAsset c = ass.Clone();
		assertEquals("./vendor/lib.js", c.getHTMLLink());
		assertTrue(c.IsForLater);
		c.Scope.put("Other", true);
		// Both key lists start with BANanoALL, which the asset holds before any key is put, and
		// then follow insertion order.
		assertEquals("[BANanoALL, Main, Other]", c.Scope.keySet().toString());
		assertEquals("[BANanoALL, Main]", ass.Scope.keySet().toString());
	}

	@Test
	void TargetPathIsFixedOnceTheBaseFolderIsSet() {
		// The path is read while BASE_FOLDER is still empty, then read again after BASE_FOLDER is
		// set to "out/site" and changed to "other". The last read still gives
		// "out/site/styles/a.css", so the path is fixed by the first read after the folder is set.
		BANanoAsset ass = new BANanoAsset("a.css");
		assertEquals("", ass.getTargetPath());
		BANano.BASE_FOLDER = "out/site";
		assertEquals("out/site/styles/a.css", ass.getTargetPath());
		BANano.BASE_FOLDER = "other";
		assertEquals("out/site/styles/a.css", ass.getTargetPath());
	}
}
