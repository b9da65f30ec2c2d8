package com.nortera.util.string;

/**
 * Pomocne metode za rad sa stringovima.
 */
public class StringUtils {

	private static final int [] arabic = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String [] roman = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

	/**
	 * Vraca niz bajtova, po jedan za svaki karakter (nizih 8 bita karaktera).
	 * @param s string
	 * @return niz bajtova
	 */
	public static byte [] getLowerBytes (String s) {
		byte [] b = new byte [s.length ()];
		for (int i = 0; i < b.length; i++) b [i] = (byte) s.charAt (i);
		return b;
	}

	/**
	 * Vraca string sa po jednim karakterom za svaki bajt (vrednost 0-255).
	 * @param b niz bajtova
	 * @return string
	 */
	public static String getString (byte [] b) {
		char [] c = new char [b.length];
		for (int i = 0; i < b.length; i++) c [i] = (char) (b [i] & 0xff);
		return new String (c);
	}

	/**
	 * Pretvara pozitivan broj u rimski broj, npr. 14 u XIV.
	 * @param n pozitivan broj
	 * @return rimski broj
	 */
	public static String arabicToRoman (int n) {
		StringBuffer out = new StringBuffer ();
		for (int i = 0; i < arabic.length; i++)
			while (n >= arabic [i]) {
				out.append (roman [i]);
				n -= arabic [i];
			}
		return out.toString ();
	}
}
