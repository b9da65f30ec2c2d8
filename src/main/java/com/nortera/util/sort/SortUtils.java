/*
 * Provides two shared collators for Serbian words in which each Latin letter, its capital and its
 * two Cyrillic code points compare as equal, so mixed-script text sorts together. They differ only
 * in letter order: one follows the Cyrillic alphabet, the other the Latin alphabet. Both are built
 * once in the static initializer, and the getters hand out those same instances.
 */
package com.nortera.util.sort;

import java.text.Collator;
import java.text.RuleBasedCollator;

/**
 * Utility za poredjenje stringova
 */
public class SortUtils {
    private static Collator latCyrCollator;
    private static Collator cyrLatCollator;

    static {
        // Cyrillic alphabet order: '<' starts the next letter and '=' makes the following forms
        // identical to it. The two-letter entries lj, nj and dž are contractions, so each counts
        // as one letter after l, n and č; for example "lupa" sorts before "ljubav" because l
        // precedes lj. q, w, x and y have no Cyrillic forms and sit at the end.
        String cyrLatRules =
        "< a      =A      =\u0430 =\u0410 " +
        "< b      =B      =\u0431 =\u0411 " +
        "< v      =V      =\u0432 =\u0412 " +
        "< g      =G      =\u0433 =\u0413 " +
        "< d      =D      =\u0434 =\u0414 " +
        "< \u0111 =\u0110 =\u0452 =\u0402 " +
        "< e      =E      =\u0435 =\u0415 " +
        "< \u017e =\u017d =\u0436 =\u0416 " +
        "< z      =Z      =\u0437 =\u0417 " +
        "< i      =I      =\u0438 =\u0418 " +
        "< j      =J      =\u0458 =\u0408 " +
        "< k      =K      =\u043a =\u041a " +
        "< l      =L      =\u043b =\u041b " +
        "< lj     =Lj     =\u0459 =\u0409 " +
        "< m      =M      =\u043c =\u041c " +
        "< n      =N      =\u043d =\u041d " +
        "< nj     =Nj     =\u045a =\u040a " +
        "< o      =O      =\u043e =\u041e " +
        "< p      =P      =\u043f =\u041f " +
        "< q      =Q " +
        "< r      =R      =\u0440 =\u0420 " +
        "< s      =S      =\u0441 =\u0421 " +
        "< t      =T      =\u0442 =\u0422 " +
        "< \u0107 =\u0106 =\u045b =\u040b " +
        "< u      =U      =\u0443 =\u0423 " +
        "< f      =F      =\u0444 =\u0424 " +
        "< h      =H      =\u0445 =\u0425 " +
        "< c      =C      =\u0446 =\u0426 " +
        "< \u010d =\u010c =\u0447 =\u0427 " +
        "< d\u017e     =D\u017e     =\u045f =\u040f " +
        "< \u0161 =\u0160 =\u0448 =\u0428 " +
        "< w      =W " +
        "< x      =X " +
        "< y      =Y ";

        // Same letter groups in Latin alphabet order, so c comes right after b here while v
        // precedes g in the Cyrillic order; q, w, x and y stand between the other letters instead
        // of at the end.
        String latCyrRules = "< a      =A      =\u0430 =\u0410 " +
        "< b      =B      =\u0431 =\u0411 " +
        "< c      =C      =\u0446 =\u0426 " +
        "< \u010d =\u010c =\u0447 =\u0427 " +
        "< \u0107 =\u0106 =\u045b =\u040b " +
        "< d      =D      =\u0434 =\u0414 " +
        "< \u0111 =\u0110 =\u0452 =\u0402 " +
        "< e      =E      =\u0435 =\u0415 " +
        "< f      =F      =\u0444 =\u0424 " +
        "< g      =G      =\u0433 =\u0413 " +
        "< h      =H      =\u0445 =\u0425 " +
        "< i      =I      =\u0438 =\u0418 " +
        "< j      =J      =\u0458 =\u0408 " +
        "< k      =K      =\u043a =\u041a " +
        "< l      =L      =\u043b =\u041b " +
        "< lj     =Lj     =\u0459 =\u0409 " +
        "< m      =M      =\u043c =\u041c " +
        "< n      =N      =\u043d =\u041d " +
        "< nj     =Nj     =\u045a =\u040a " +
        "< o      =O      =\u043e =\u041e " +
        "< p      =P      =\u043f =\u041f " +
        "< q      =Q " +
        "< r      =R      =\u0440 =\u0420 " +
        "< s      =S      =\u0441 =\u0421 " +
        "< \u0161 =\u0160 =\u0448 =\u0428 " +
        "< t      =T      =\u0442 =\u0422 " +
        "< u      =U      =\u0443 =\u0423 " +
        "< v      =V      =\u0432 =\u0412 " +
        "< w      =W " +
        "< x      =X " +
        "< y      =Y " +
        "< z      =Z      =\u0437 =\u0417 " +
        "< \u017e =\u017d =\u0436 =\u0416 ";

        // If parsing throws, the stack trace is printed and any field not yet assigned stays null,
        // so its getter returns null; a failure in the first constructor also skips the second.
        try {
            cyrLatCollator = new RuleBasedCollator(cyrLatRules);
            latCyrCollator = new RuleBasedCollator(latCyrRules);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vraca kolator za poredjenje srpskih reci po redosledu azbuke
     * (cirilicna i latinicna slova se izjednacavaju)
     * @return collator sa redosledom azbuke
     */
    public static Collator getCyrLatCollator() {
        return cyrLatCollator;
    }

    /**
     * vraca kolator za poredjenje srpskih reci po redosledu abecede
     * (cirilicna i latinicna slova se izjednacavaju)
     * @return collator sa redosledom abecede
     */
    public static Collator getLatCyrCollator() {
        return latCyrCollator;
    }

}
