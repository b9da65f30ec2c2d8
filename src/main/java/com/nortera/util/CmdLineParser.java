package com.nortera.util;

/**
 * Uredjuje jako jednostavno procesovanje argumenata cmd linije. Pretpostavlja
 * se parova odredjen spcifikom, npr. {-u <username>}.
 *
 */
public class CmdLineParser {
    /**
     * Holds the argument array as passed; it is searched on every lookup.
     */
    private String[] args;

    public CmdLineParser(String[] args) {
        this.args = args;
    }

    /**
     * Vraca vrednost parametra koji ima kod koji je prosledjen. Ako navedeni
     * parametar ne postoji, ili nema vrednost, vraca se null. Ako se kod
     * ponovi, vraca se prva sledeca pozicija koje ima istu sifru. Ako se kod
     * ponovi 3 puta, nece se videti treci parametar.
     *
     *@param  code  sifre parametra
     *@return      vrednost parametra ili <code>null</code>
     */
    public String getParameterValue(String code) {
        int pos = position(code);
        if (pos == -1)
            return null;
        // A code in the last position has no value, so null is returned.
        if (pos == args.length - 1)
            return null;
        return args[pos + 1];
    }

    /**
     * Returns the index of the first exact, case-sensitive match, or -1 if there is none.
     */
    private int position(String code) {
        int ret = -1;
        int len = args.length;
        for (int i = 0; i < len; i++) {
          if (args[i].equals(code)) {
             ret = i;
             break;
          }
        }
        return ret;
    }
}
