/*
 * Turns a backslash-delimited signature into a short display string. Each field is filed by its
 * leading code letter, and the known parts are then joined in a fixed order using spaces, hyphens
 * and a slash. A command-line entry point prints the result for its first argument.
 */
package com.nortera.util.string;

import java.util.StringTokenizer;

public class Signature {

	/**
	 * Builds a readable signature from backslash-separated fields, each one
	 * introduced by a single code character followed by its value.
	 */
	public static String userDisplay (String signature) {
		String prefix = "";
		String roman = "";
		String sequence = "";
		String number = "";
		String building = "";
		String initials = "";
		String letter = "";
		String suffix = "";
		String deposit = "";
		String file = "";
		String sigla = "";
		String sphinx = "";

		StringTokenizer token = new StringTokenizer (signature, "\\");

		while (token.hasMoreTokens ()) {
			String sub = token.nextToken ();
			// Tokens with only a code character and no value are skipped, and a repeated code
			// keeps its last value.
			if (sub.length () < 2) continue;
			switch (sub.charAt (0)) {
			case 's':
				sequence = sub.substring (1);
				break;
			case 'i':
				initials = sub.substring (1);
				break;
			case 'u':
				suffix = sub.substring (1);
				break;
			case 'd':
				prefix = sub.substring (1);
				break;
			case 'f':
				try {
					// A numeric 'f' value is converted by arabicToRoman, and a non-numeric one is
					// kept as raw text.
					roman = StringUtils
							.arabicToRoman (Integer.parseInt (sub.substring (
									1)));
				}
				catch (NumberFormatException e) {
					roman = sub.substring (1);
				}
				break;
			case 'a':
				building = sub.substring (1);
				break;
			case 'l':
				letter = sub.substring (1);
				break;
			case 'y':
				sphinx = sub.substring (1);
				break;
			case 'x':
				file = sub.substring (1);
				break;
			case 'z':
				sigla = sub.substring (1);
				break;
			case 'w':
				sigla = sub.substring (1);
				break;
			case 'n':
				number = sub.substring (1);
				break;
			}

		}
		// For example, "dA\n12\s3" yields "A 12/3".
		String output = "";
		if (!prefix.equals ("")) output += prefix + " ";
		if (!letter.equals ("")) output += letter + "-";
		if (!initials.equals ("")) output += initials + "-";
		if (!roman.equals ("")) output += roman + "-";
		if (!number.equals ("")) output += number;
		if (!sequence.equals ("")) output += "/" + sequence;
		if (!suffix.equals ("")) {
			// The space goes in only when earlier parts exist, so a suffix alone has no leading
			// blank.
			if (output.length () > 0) output += " ";
			output += suffix;
		}
		return output;
	}
	
	public static void main (String [] args) {
		if (args.length < 1) {
			System.out.println ("Usage: Signature <signatura>");
			return;
		}
		
		System.out.println (userDisplay (args [0]));
	}
}
