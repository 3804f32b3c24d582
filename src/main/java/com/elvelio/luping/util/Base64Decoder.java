/*
 * Decodes standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) into bytes, and returns
 * null instead of throwing on null or malformed input. decode first removes spaces, tabs, CR and
 * LF in place and checks that the length is a multiple of four. It then decodes every full quartet
 * except the last one. The last quartet is handled on its own, because it may carry zero, one or
 * two padding characters. The static initializer fills the 128-entry lookup table that decode and
 * isValidChar share.
 */
package com.elvelio.luping.util;

/**
 * Base64 解码
 */
public final class Base64Decoder {
    /**
     * Maps each 6-bit value 0..63 to its Base64 character.
     */
    private static final char[] ENCODE_TABLE;

    /**
     * Indexed by ASCII code, it holds each character's 6-bit value, or -1 for characters outside
     * the alphabet, '=' included.
     */
    private static final byte[] DECODE_TABLE;

    public Base64Decoder() {
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        } else {
            char[] chars = s.toCharArray();
            int len = removeWhitespace(chars);
            // Whitespace is already gone, so any remainder means broken input; for example, 5
            // characters return null.
            if (len % 4 != 0) {
                return null;
            } else {
                int len2 = len / 4;
                // Empty or whitespace-only input decodes to an empty array, not null.
                if (len2 == 0) {
                    return new byte[0];
                } else {
                    // Sized for input with no padding; padded endings are copied into a shorter
                    // array below.
                    byte[] bytes = new byte[len2 * 3];
                    int counter = 0;
                    int pos = 0;
                    int i = 0;

                    // Covers every quartet but the last, which may hold padding and so is decoded
                    // after the loop.
                    for (; i < len2 - 1; ++i) {
                        char ch1 = chars[counter++];
                        if (!isValidChar(ch1)) {
                            return null;
                        }

                        char ch2 = chars[counter++];
                        if (!isValidChar(ch2)) {
                            return null;
                        }

                        char ch3 = chars[counter++];
                        if (!isValidChar(ch3)) {
                            return null;
                        }

                        char ch4 = chars[counter++];
                        if (!isValidChar(ch4)) {
                            return null;
                        }

                        byte d1 = DECODE_TABLE[ch1];
                        byte d2 = DECODE_TABLE[ch2];
                        byte d3 = DECODE_TABLE[ch3];
                        byte d4 = DECODE_TABLE[ch4];
                        // Four 6-bit values pack into three bytes: "TWFu" gives 19, 22, 5, 46,
                        // which become 0x4D, 0x61, 0x6E.
                        bytes[pos++] = (byte) (d1 << 2 | d2 >> 4);
                        bytes[pos++] = (byte) (d2 << 4 | (d3 >> 2 & 15));
                        bytes[pos++] = (byte) (d3 << 6 | d4);
                    }

                    char last1 = chars[counter++];
                    if (!isValidChar(last1)) {
                        return null;
                    } else {
                        char last2 = chars[counter++];
                        if (!isValidChar(last2)) {
                            return null;
                        } else {
                            byte v1 = DECODE_TABLE[last1];
                            byte v2 = DECODE_TABLE[last2];
                            char last3 = chars[counter++];
                            char last4 = chars[counter++];
                            // A last quartet with no padding decodes to three bytes, the same way
                            // as in the loop.
                            if (isValidChar(last3) && isValidChar(last4)) {
                                byte v3 = DECODE_TABLE[last3];
                                byte v4 = DECODE_TABLE[last4];
                                bytes[pos++] = (byte) (v1 << 2 | v2 >> 4);
                                bytes[pos++] = (byte) (v2 << 4 | (v3 >> 2 & 15));
                                bytes[pos++] = (byte) (v4 | v3 << 6);
                            } else if (isPadding(last3) && isPadding(last4)) {
                                // "xx==" carries one byte, so the low four bits of the second
                                // character must be zero; "TQ==" gives 19 and 16, and 19<<2 |
                                // 16>>4 = 77.
                                if ((v2 & 15) != 0) {
                                    return null;
                                }

                                // i equals the number of full quartets already decoded, and pos
                                // already points past them, so the single byte lands at index 3*i.
                                byte[] result = new byte[3 * i + 1];
                                System.arraycopy(bytes, 0, result, 0, 3 * i);
                                result[pos] = (byte) (v1 << 2 | v2 >> 4);
                                bytes = result;
                            } else if (isValidChar(last3) && isPadding(last4)) {
                                // "xxx=" carries two bytes, so the low two bits of the third
                                // character must be zero; "TWE=" gives 19, 22, 4, which decode to
                                // 77 and 97.
                                byte v3 = DECODE_TABLE[last3];
                                if ((v3 & 3) != 0) {
                                    return null;
                                }

                                byte[] result = new byte[3 * i + 2];
                                System.arraycopy(bytes, 0, result, 0, 3 * i);
                                result[pos++] = (byte) (v1 << 2 | v2 >> 4);
                                result[pos] = (byte) (v3 >> 2 & 15 | (v2 & 15) << 4);
                                bytes = result;
                            } else {
                                return null;
                            }

                            return bytes;
                        }
                    }
                }
            }
        }
    }

    private static boolean isValidChar(char c) {
        // The c < 128 check keeps the table index in range; '=' fails because its entry stays -1.
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * Compacts the non-whitespace characters to the front of the array and returns their count;
     * slots past that count keep stale characters, which decode never reads.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int newSize = 0;
            int len = data.length;

            for (int i = 0; i < len; ++i) {
                if (!isWhitespace(data[i])) {
                    data[newSize++] = data[i];
                }
            }

            return newSize;
        }
    }

    static {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];

        int i;
        for (i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }

        // Letters map to 0..25 and 26..51, and digits to 52..61. The loops run downward, but each
        // entry is set on its own, so the order does not matter.
        for (i = 'Z'; i >= 'A'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        for (i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        i = 26;

        int j;
        for (j = 0; i <= 51; ++j) {
            ENCODE_TABLE[i] = (char) ('a' + j);
            ++i;
        }

        i = 52;

        for (j = 0; i <= 61; ++j) {
            ENCODE_TABLE[i] = (char) ('0' + j);
            ++i;
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
