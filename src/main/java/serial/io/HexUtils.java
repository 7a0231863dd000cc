/*
 * Converts a byte array to uppercase hex, two characters per byte with the high nibble first; an
 * empty array gives "".
 */
package serial.io;

public abstract class HexUtils {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            int lowerNibble = b & 0x0F;
            // Masking with 0xFF before the shift stops negative bytes from sign-extending, so
            // (byte)0xAB gives upper 0xA, lower 0xB and "AB".
            int upperNibble = (b & 0xFF) >>> 4;
            chars[i * 2 + 0] = HEX_DIGITS[upperNibble];
            chars[i * 2 + 1] = HEX_DIGITS[lowerNibble];
        }
        return new String(chars);
    }

}
