/*
 * Sets a BANanoHTMLBlock's fields by hand after Initialize and checks its queries. Class lookups
 * are expected to be case-sensitive, and an absent attribute reads as "".
 */
package com.ab.banano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BANanoHTMLBlockTest {

	@Test
	void QueriesReadTheParsedNode() {
		BANanoHTMLBlock block = new BANanoHTMLBlock();
		block.Initialize();
		block.Name = "a";
		block.Classes.Add("btn");
		block.Attributes.Put("href", "#top");
		assertTrue(block.HasClass("btn"));
		assertFalse(block.HasClass("Btn"));
		assertEquals("#top", block.GetAttribute("href"));
		assertEquals("", block.GetAttribute("title"));
		assertFalse(block.HasID());
		assertFalse(block.IsTextNode());
		block.ID = "top";
		// IsTextNode is expected to hold just for the name "TextNode".
		block.Name = "TextNode";
		assertTrue(block.HasID());
		assertTrue(block.IsTextNode());
	}
}
