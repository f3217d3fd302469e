/*
 * Builds the hex check fields of serial frames: a four-digit length field whose top nibble checks
 * the 12-bit length, and a 16-bit two's-complement sum over a string's bytes.
 */
package com.fenveto.utils;

public class CheckSum {
	
	public static final short MIN_VALUE = 0x00;
	public static final short MAX_VALUE = 0xFFF;

	public static String checkSumLenght(short len) {
		if(len>MAX_VALUE||len<MIN_VALUE)
			return null;
		byte[] blen=ByteUtils.shortToBytes(len);
		// h is the low nibble of the high byte; c1 and c2 are the two nibbles of the low byte.
		byte h=(byte) (blen[0]&0xf);
		byte c1=(byte) (blen[1]>>4);
		byte c2=(byte) (blen[1]&0xf);
		// negated nibble sum stored in the high nibble of the first byte
		byte cc=(byte) ((byte)(~(h+c1+c2)+1)&0xf);
		cc=(byte) (cc<<4);
		blen[0]=(byte) (blen[0]|cc);
		return ByteUtils.toHexString(blen[0])+ByteUtils.toHexString(blen[1]);
	}

	public static String checkSumInfo(String data) {
		if(StringUtils.isEmpty(data))
			return null;
        byte[] bytes = data.getBytes();
        int sum = 0;
        for (byte b : bytes) {
            sum += b;
        }
        // Example: bytes summing to 0x41 give (~0x41 & 0xFFFF) + 1 = 0xFFBF, returned as "FFBF".
        String result=Integer.toHexString((~sum&0xFFFF)+1);
		return result.toUpperCase();
	}
	public static void main(String[] args) {
		checkSumLenght((short)0x12);
	}
}
