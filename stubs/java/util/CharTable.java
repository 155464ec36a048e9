package util;

/**
 * Stand-in for Glide's Util hex table (private in the served library): the digits used to write
 * SHA-256 keys.
 */
public class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
