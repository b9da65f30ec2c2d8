/*
 * Checks how Signature.userDisplay lays out backslash-separated tokens, each led by one field
 * letter. Fields appear in a fixed order, a numeric f shows as a Roman numeral, and empty tokens
 * are dropped.
 */
package com.nortera.util.string;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SignatureTest {
	@Test
	void showsTheFieldsInTheirOrder () {
		assertEquals ("A B-12/3", Signature.userDisplay ("dA\\lB\\n12\\s3"));
	}

	@Test
	void showsANumericFAsARomanNumeral () {
		assertEquals ("A B-XII-5", Signature.userDisplay ("n5\\f12\\dA\\lB"));
		assertEquals ("MCMXCIV-1", Signature.userDisplay ("f1994\\n1"));
		assertEquals ("IIa-5", Signature.userDisplay ("fIIa\\n5"));
	}

	@Test
	void skipsShortTokensAndLeadsNoBlank () {
		assertEquals ("R", Signature.userDisplay ("uR"));
		// The d and the two u tokens have no value after their letter, so they add neither text
		// nor an extra blank.
		assertEquals ("A 7 R", Signature.userDisplay ("dA\\d\\n7\\u\\uR"));
	}
}
