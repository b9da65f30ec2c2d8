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

    private char[][] LatinTable = new char[][] {};
    private char[][] LatinYuTable= new char[][] {};
    private char[][] GreekTable = new char[][] {};
    private char[][] CyrTable= new char[][] {};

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

    int Upper ( char c ) { return (int)(c / 0x100); }

    int Lower ( char c ) { return (int)(c % 0x100); }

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
            out[k++] |= (char)s.charAt(i++);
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
