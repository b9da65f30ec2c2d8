package com.nortera.util.string;

public class UnimarcConverter {

    private static final char LATIN        = 0x1c;
    private static final char CYR          = 0x1d;
    private static final char CYR_OLD      = 0x16;
    private static final char GREEK        = 0x01;

    private static final int U_DEFAULT = 0;
    private static final int U_CE      = 1; // ext latin
    private static final int U_GREEK   = 3;
    private static final int U_CYR     = 4;

    private static int MaxChars = 3;

    private int strlen = 80;
    private char last_lang = LATIN;
    private int u_last_lang = U_DEFAULT;

    // A row is { n, low byte of the Unicode char, then its n UNIMARC chars }.
    // Latin-1 letters (U+00xx): ISO 5426 non-spacing diacritic before the letter, or its own letter.
    private char[][] LatinTable = new char[][] {
        { 2, 0xC0, 0xC1, 'A' }, { 2, 0xC1, 0xC2, 'A' }, { 2, 0xC2, 0xC3, 'A' }, { 2, 0xC3, 0xC4, 'A' }, // À Á Â Ã
        { 2, 0xC4, 0xC8, 'A' }, { 2, 0xC5, 0xCA, 'A' }, { 1, 0xC6, 0xE1 }, { 2, 0xC7, 0xD0, 'C' }, // Ä Å Æ Ç
        { 2, 0xC8, 0xC1, 'E' }, { 2, 0xC9, 0xC2, 'E' }, { 2, 0xCA, 0xC3, 'E' }, { 2, 0xCB, 0xC8, 'E' }, // È É Ê Ë
        { 2, 0xCC, 0xC1, 'I' }, { 2, 0xCD, 0xC2, 'I' }, { 2, 0xCE, 0xC3, 'I' }, { 2, 0xCF, 0xC8, 'I' }, // Ì Í Î Ï
        { 2, 0xD1, 0xC4, 'N' }, { 2, 0xD2, 0xC1, 'O' }, { 2, 0xD3, 0xC2, 'O' }, { 2, 0xD4, 0xC3, 'O' }, // Ñ Ò Ó Ô
        { 2, 0xD5, 0xC4, 'O' }, { 2, 0xD6, 0xC8, 'O' }, { 1, 0xD8, 0xE9 }, { 2, 0xD9, 0xC1, 'U' }, // Õ Ö Ø Ù
        { 2, 0xDA, 0xC2, 'U' }, { 2, 0xDB, 0xC3, 'U' }, { 2, 0xDC, 0xC8, 'U' }, { 2, 0xDD, 0xC2, 'Y' }, // Ú Û Ü Ý
        { 1, 0xDE, 0xEC }, { 1, 0xDF, 0xFB }, { 2, 0xE0, 0xC1, 'a' }, { 2, 0xE1, 0xC2, 'a' }, // Þ ß à á
        { 2, 0xE2, 0xC3, 'a' }, { 2, 0xE3, 0xC4, 'a' }, { 2, 0xE4, 0xC8, 'a' }, { 2, 0xE5, 0xCA, 'a' }, // â ã ä å
        { 1, 0xE6, 0xF1 }, { 2, 0xE7, 0xD0, 'c' }, { 2, 0xE8, 0xC1, 'e' }, { 2, 0xE9, 0xC2, 'e' }, // æ ç è é
        { 2, 0xEA, 0xC3, 'e' }, { 2, 0xEB, 0xC8, 'e' }, { 2, 0xEC, 0xC1, 'i' }, { 2, 0xED, 0xC2, 'i' }, // ê ë ì í
        { 2, 0xEE, 0xC3, 'i' }, { 2, 0xEF, 0xC8, 'i' }, { 1, 0xF0, 0xF3 }, { 2, 0xF1, 0xC4, 'n' }, // î ï ð ñ
        { 2, 0xF2, 0xC1, 'o' }, { 2, 0xF3, 0xC2, 'o' }, { 2, 0xF4, 0xC3, 'o' }, { 2, 0xF5, 0xC4, 'o' }, // ò ó ô õ
        { 2, 0xF6, 0xC8, 'o' }, { 1, 0xF8, 0xF9 }, { 2, 0xF9, 0xC1, 'u' }, { 2, 0xFA, 0xC2, 'u' }, // ö ø ù ú
        { 2, 0xFB, 0xC3, 'u' }, { 2, 0xFC, 0xC8, 'u' }, { 2, 0xFD, 0xC2, 'y' }, { 1, 0xFE, 0xFC }, // û ü ý þ
        { 2, 0xFF, 0xC8, 'y' }, // ÿ
    };
    // Serbian Latin letters (U+01xx), ISO 5426.
    private char[][] LatinYuTable= new char[][] {
        { 2, 0x0C, 0xCF, 'C' }, { 2, 0x0D, 0xCF, 'c' }, { 2, 0x06, 0xC2, 'C' }, { 2, 0x07, 0xC2, 'c' }, // Č č Ć ć
        { 1, 0x10, 0xE2 }, { 1, 0x11, 0xF2 }, { 2, 0x60, 0xCF, 'S' }, { 2, 0x61, 0xCF, 's' }, // Đ đ Š š
        { 2, 0x7D, 0xCF, 'Z' }, { 2, 0x7E, 0xCF, 'z' }, // Ž ž
    };
    // Greek letters (U+03xx), ISO 5428.
    private char[][] GreekTable = new char[][] {
        { 1, 0x91, 0xC1 }, { 1, 0x92, 0xC2 }, { 1, 0x93, 0xC4 }, { 1, 0x94, 0xC5 }, { 1, 0x95, 0xC6 }, { 1, 0x96, 0xC9 }, // Α Β Γ Δ Ε Ζ
        { 1, 0x97, 0xCA }, { 1, 0x98, 0xCB }, { 1, 0x99, 0xCC }, { 1, 0x9A, 0xCD }, { 1, 0x9B, 0xCE }, { 1, 0x9C, 0xCF }, // Η Θ Ι Κ Λ Μ
        { 1, 0x9D, 0xD0 }, { 1, 0x9E, 0xD1 }, { 1, 0x9F, 0xD2 }, { 1, 0xA0, 0xD3 }, { 1, 0xA1, 0xD5 }, { 1, 0xA3, 0xD6 }, // Ν Ξ Ο Π Ρ Σ
        { 1, 0xA4, 0xD8 }, { 1, 0xA5, 0xD9 }, { 1, 0xA6, 0xDA }, { 1, 0xA7, 0xDB }, { 1, 0xA8, 0xDC }, { 1, 0xA9, 0xDD }, // Τ Υ Φ Χ Ψ Ω
        { 1, 0xB1, 0xE1 }, { 1, 0xB2, 0xE2 }, { 1, 0xB3, 0xE4 }, { 1, 0xB4, 0xE5 }, { 1, 0xB5, 0xE6 }, { 1, 0xB6, 0xE9 }, // α β γ δ ε ζ
        { 1, 0xB7, 0xEA }, { 1, 0xB8, 0xEB }, { 1, 0xB9, 0xEC }, { 1, 0xBA, 0xED }, { 1, 0xBB, 0xEE }, { 1, 0xBC, 0xEF }, // η θ ι κ λ μ
        { 1, 0xBD, 0xF0 }, { 1, 0xBE, 0xF1 }, { 1, 0xBF, 0xF2 }, { 1, 0xC0, 0xF3 }, { 1, 0xC1, 0xF5 }, { 1, 0xC3, 0xF6 }, // ν ξ ο π ρ σ
        { 1, 0xC2, 0xF7 }, { 1, 0xC4, 0xF8 }, { 1, 0xC5, 0xF9 }, { 1, 0xC6, 0xFA }, { 1, 0xC7, 0xFB }, { 1, 0xC8, 0xFC }, // ς τ υ φ χ ψ
        { 1, 0xC9, 0xFD }, // ω
    };
    // Cyrillic letters (U+04xx): the basic set (ISO-IR-37), and after CYR_OLD the ISO 5427 extension.
    private char[][] CyrTable= new char[][] {
        { 1, 0x4E, 0xC0 }, { 1, 0x30, 0xC1 }, { 1, 0x31, 0xC2 }, { 1, 0x46, 0xC3 }, { 1, 0x34, 0xC4 }, { 1, 0x35, 0xC5 }, // ю а б ц д е
        { 1, 0x44, 0xC6 }, { 1, 0x33, 0xC7 }, { 1, 0x45, 0xC8 }, { 1, 0x38, 0xC9 }, { 1, 0x39, 0xCA }, { 1, 0x3A, 0xCB }, // ф г х и й к
        { 1, 0x3B, 0xCC }, { 1, 0x3C, 0xCD }, { 1, 0x3D, 0xCE }, { 1, 0x3E, 0xCF }, { 1, 0x3F, 0xD0 }, { 1, 0x4F, 0xD1 }, // л м н о п я
        { 1, 0x40, 0xD2 }, { 1, 0x41, 0xD3 }, { 1, 0x42, 0xD4 }, { 1, 0x43, 0xD5 }, { 1, 0x36, 0xD6 }, { 1, 0x32, 0xD7 }, // р с т у ж в
        { 1, 0x4C, 0xD8 }, { 1, 0x4B, 0xD9 }, { 1, 0x37, 0xDA }, { 1, 0x48, 0xDB }, { 1, 0x4D, 0xDC }, { 1, 0x49, 0xDD }, // ь ы з ш э щ
        { 1, 0x47, 0xDE }, { 1, 0x4A, 0xDF }, { 1, 0x2E, 0xE0 }, { 1, 0x10, 0xE1 }, { 1, 0x11, 0xE2 }, { 1, 0x26, 0xE3 }, // ч ъ Ю А Б Ц
        { 1, 0x14, 0xE4 }, { 1, 0x15, 0xE5 }, { 1, 0x24, 0xE6 }, { 1, 0x13, 0xE7 }, { 1, 0x25, 0xE8 }, { 1, 0x18, 0xE9 }, // Д Е Ф Г Х И
        { 1, 0x19, 0xEA }, { 1, 0x1A, 0xEB }, { 1, 0x1B, 0xEC }, { 1, 0x1C, 0xED }, { 1, 0x1D, 0xEE }, { 1, 0x1E, 0xEF }, // Й К Л М Н О
        { 1, 0x1F, 0xF0 }, { 1, 0x2F, 0xF1 }, { 1, 0x20, 0xF2 }, { 1, 0x21, 0xF3 }, { 1, 0x22, 0xF4 }, { 1, 0x23, 0xF5 }, // П Я Р С Т У
        { 1, 0x16, 0xF6 }, { 1, 0x12, 0xF7 }, { 1, 0x2C, 0xF8 }, { 1, 0x2B, 0xF9 }, { 1, 0x17, 0xFA }, { 1, 0x28, 0xFB }, // Ж В Ь Ы З Ш
        { 1, 0x2D, 0xFC }, { 1, 0x29, 0xFD }, { 1, 0x27, 0xFE }, { 2, 0x52, CYR_OLD, 0xC1 }, { 2, 0x58, CYR_OLD, 0xC8 }, { 2, 0x59, CYR_OLD, 0xC9 }, // Э Щ Ч ђ ј љ
        { 2, 0x5A, CYR_OLD, 0xCA }, { 2, 0x5B, CYR_OLD, 0xCB }, { 2, 0x5F, CYR_OLD, 0xCE }, { 2, 0x02, CYR_OLD, 0xE1 }, { 2, 0x08, CYR_OLD, 0xE8 }, { 2, 0x09, CYR_OLD, 0xE9 }, // њ ћ џ Ђ Ј Љ
        { 2, 0x0A, CYR_OLD, 0xEA }, { 2, 0x0B, CYR_OLD, 0xEB }, { 2, 0x0F, CYR_OLD, 0xEE }, { 2, 0x2A, CYR_OLD, 0xEF }, // Њ Ћ Џ Ъ
    };

    public UnimarcConverter() {
        last_lang = LATIN; //default
    }

    public String Unicode2Unimarc ( String sin, boolean fUseLangCodes ) {
        char[] out = new char [sin.length() * 3 * 2 ];
        last_lang = LATIN; //вообще говоря, надо помнить последний язык, если его задание в строке отсуствует
        int j = 0;
        for ( int i=0; i< sin.length(); i++ )
            switch ( Upper ( sin.charAt(i) ) ) {
                case U_DEFAULT : j = setLang( UnicodeChar2UnimarcChar( sin.charAt(i), LatinTable, !fUseLangCodes ), LATIN, out, j, fUseLangCodes ); break;
                case U_CE : j = setLang( UnicodeChar2UnimarcChar( sin.charAt(i), LatinYuTable, !fUseLangCodes ), LATIN, out, j, fUseLangCodes ); break;
                case U_GREEK: j = setLang( UnicodeChar2UnimarcChar( sin.charAt(i), GreekTable, !fUseLangCodes ), GREEK, out, j, fUseLangCodes ); break;
                case U_CYR: j = setLang( UnicodeChar2UnimarcChar( sin.charAt(i), CyrTable, !fUseLangCodes ), CYR, out, j, fUseLangCodes ); break;
                default : out[j++] = sin.charAt(i); break;
            }
        return new String ( out, 0, j );
    }

    public String Unimarc2Unicode ( String sin ) {
        char[] out = new char [sin.length()];
        last_lang = LATIN; //вообще говоря, надо помнить последний язык, если его задание в строке отсуствует
        int j = 0, p = 0;
        while ( p < sin.length() ) {
            switch ( sin.charAt(p) ) { 
                case LATIN : last_lang = sin.charAt(p); p++; break;
                case GREEK : last_lang = sin.charAt(p); p++; break;
                case CYR : last_lang = sin.charAt(p); p++; break;
                default :
                    p = Unimarc2UnicodeChars( sin, p, out, j++ );
                    break;
            }
        }
        return new String ( out, 0, j );
    }

    int setLang( char[] c, char lang, char[] out, int j, boolean l_code ) {
        if ( last_lang != lang ) {
            last_lang = lang;
            if ( l_code ) out[j++] = lang;
        }
        for ( int i=0; ( c[i] & 0xff00 ) != 0xff00; i++ )
            out[j++] = c[i];
        return j;
    }

    char[] UnicodeChar2UnimarcChar(char c, char[][] char_table, boolean fUse3Chars) {
        char[] out = new char[4];
        boolean fFind = false;
        int len = 1;
        for ( int i = 0; i < char_table.length; i++ ) {
            if( char_table[i][1] != (char)(c & 0xff) ) continue;
            fFind = true;
            len = char_table[i][0];
            if ( fUse3Chars && len == 3 ) // no break chars
                for( int j=1; j < len; j++) out[j-1] = char_table[i][2+j];
            else
                for( int j=0; j < len; j++) out[j] = char_table[i][2+j];
            break;
        }
        if ( !fFind ) out[0] = (char)(c & 0xff );
        if ( len == 3 && fUse3Chars ) len--;
        out[len] = 0xff00;
        return out;
    }


    int Unimarc2UnicodeChars ( String sin, int p, char[] out, int j ) {
        int n = 0;
        switch ( last_lang ) {
            case LATIN : u_last_lang = U_DEFAULT;
                         n = findCharsInTable( sin, p, LatinTable, out, j );
                         if ( n == 0 ) {
                             u_last_lang = U_CE;
                             n = findCharsInTable( sin, p, LatinYuTable, out, j );
                         }
                         break;
            case GREEK : u_last_lang = U_GREEK;
                         n = findCharsInTable( sin, p, GreekTable, out, j );
                         break;
            case CYR   : u_last_lang = U_CYR;
                         n = findCharsInTable( sin, p, CyrTable, out, j );
                         break;
        }
        if ( n == 0 ) {
            out[j] = sin.charAt(p++);
            n=p;
        }
        return n;
    }

    int findCharsInTable(String sin, int p, char[][] char_table, char[] out, int j ) {
        for ( int i=MaxChars; i > 0; i-- )
            for ( int k=0; k < char_table.length; k++ ) {
                if ( char_table[k][0] != i ) continue;
                boolean fFind = true;
                for ( int m=0; m < i; m++ ) {
                    if ( p + m < sin.length() )
                        if ( sin.charAt(p+m) == char_table[k][2+m] ) fFind &= true;
                        else fFind &= false;
                    else
                        fFind = false;
                }
                if ( fFind ) {
                    out[j] = char_table[k][1];
                    out[j] |= u_last_lang << 8;
                    return (p+i);
                }
            }
        return 0;
    }

    int Upper ( char c ) { return c / 0x100; }

    int Lower ( char c ) { return c % 0x100; }

    String Unicode2Chars ( String s ) {
        char[] out = new char [( s.length() ) * 2 + 10];
        int k=0;
        for ( int i=0; i < s.length(); i++ ) {
            out[k++] = (char)Upper ( s.charAt(i) );
            out[k++] = (char)Lower ( s.charAt(i) );
        }
        return new String( out, 0, k );
    }
    
    String Chars2Unicode ( String s ) {
        char[] out = new char [( s.length() )];
        int k=0, i=0;
        while ( i < s.length() ) {
            out[k] = (char)( s.charAt(i++) << 8 );
            out[k++] |= s.charAt(i++);
        }
        return new String( out, 0, k );
    }
    
    public String stripCode(String s, String code) {
        int p;
        while ((p = s.indexOf(code)) != -1)
            s = s.substring(0, p)+((p == s.length()-1) ? "" : s.substring(p+1));
        return s;
    }
    
    public String stripLangCodes(String s) {
        s = stripCode(s, LATIN+"");
        s = stripCode(s, CYR+"");
        s = stripCode(s, CYR_OLD+"");
        s = stripCode(s, GREEK+"");
        return s;
    }
}
