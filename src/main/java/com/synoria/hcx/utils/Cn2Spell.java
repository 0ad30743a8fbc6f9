/*
 * getPinYin sends each character through initial. ASCII is returned unchanged, and anything else
 * is encoded as GB2312. Its two-byte code is then looked up in STARTS, ascending range starts that
 * pair with LETTERS. Characters that do not encode to two bytes, or fall outside every range, are
 * kept as they are.
 */
package com.synoria.hcx.utils;

import java.nio.charset.Charset;

/**
 * Chinese to pinyin initials by GB2312 code ranges: the level-1 hanzi are ordered by pinyin, so
 * a character's code tells its first letter ("美国" gives "mg"). Other characters are kept.
 */
public class Cn2Spell {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * Holds one entry more than LETTERS, so entry i + 1 closes letter i's range and the last entry
     * closes the final range.
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * 23 letters: i, u and v are missing because no pinyin syllable begins with them.
     */
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    public static String getPinYin(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        for (char c : chinese.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        // A character GB2312 cannot encode comes back with a length other than 2 and is kept.
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        // Joins the two bytes high byte first. The masks turn Java's signed bytes into 0 to 255
        // before shifting.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
