/*
 * Implements arithmetic modulo 2^255 - 19 on numbers held as ten signed long limbs whose widths
 * alternate 26, 25, 26, ... bits, so limb i has weight 2^ceil(25.5·i) and the ten limbs cover 255
 * bits. Multiply and square build a 19-slot schoolbook product, reduce folds its upper half down
 * using 2^255 ≡ 19, and carry brings the limbs back to their widths. Add and subtract work limb by
 * limb without carrying. Pack turns limbs into the unique value below the modulus, written as 32
 * little-endian bytes.
 */
package unnamed;

import java.util.Arrays;

/**
 * Field arithmetic on ten limbs that alternate between 26 and 25 bits.
 */
public abstract class Curve25519Field {
    /**
     * Limb i is shifted left by bitShifts[i] and ORed into the four bytes from byteOffsets[i];
     * limb 1, for example, starts at byte 3 shifted by 2, bit 26, where the 26-bit limb 0 ends.
     */
    public static final int[] byteOffsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] bitShifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Indexed by limb parity: even limbs keep 26 bits, odd limbs 25.
     */
    public static final int[] limitMasks = {67108863, 33554431};
    public static final int[] limitBits = {26, 25};

    /**
     * Output may be the same array as x or y, because the product is built in a separate 19-slot
     * buffer and copied back last.
     */
    public static void multiply(long[] output, long[] x, long[] y) {
        long[] product = new long[19];
        multiplyUnreduced(product, x, y);
        reduce(product);
        carry(product);
        System.arraycopy(product, 0, output, 0, 10);
    }

    /**
     * Output needs at least 19 slots. Terms whose limb indices are both odd are doubled, since odd
     * limbs sit half a bit below their nominal weight: x1·y1 has weight 2^(26+26) = 2^52 while
     * slot 2 has weight 2^51, hence 2·x1·y1.
     */
    public static void multiplyUnreduced(long[] output, long[] x, long[] y) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        long x4 = x[4];
        long x5 = x[5];
        long x6 = x[6];
        long x7 = x[7];
        long x8 = x[8];
        long x9 = x[9];
        long y0 = y[0];
        long y1 = y[1];
        long y2 = y[2];
        long y3 = y[3];
        long y4 = y[4];
        long y5 = y[5];
        long y6 = y[6];
        long y7 = y[7];
        long y8 = y[8];
        long y9 = y[9];
        output[0] = x0 * y0;
        output[1] = x0 * y1 + x1 * y0;
        output[2] = 2 * x1 * y1 + x0 * y2 + x2 * y0;
        output[3] = x1 * y2 + x2 * y1 + x0 * y3 + x3 * y0;
        output[4] = 2 * (x1 * y3 + x3 * y1) + x2 * y2 + x0 * y4 + x4 * y0;
        output[5] = x2 * y3 + x3 * y2 + x1 * y4 + x4 * y1 + x0 * y5 + x5 * y0;
        output[6] = 2 * (x3 * y3 + x1 * y5 + x5 * y1) + x2 * y4 + x4 * y2 + x0 * y6 + x6 * y0;
        output[7] = x3 * y4 + x4 * y3 + x2 * y5 + x5 * y2 + x1 * y6 + x6 * y1 + x0 * y7 + x7 * y0;
        output[8] = 2 * (x3 * y5 + x5 * y3 + x1 * y7 + x7 * y1) + x4 * y4 + x2 * y6 + x6 * y2 + x0 * y8 + x8 * y0;
        output[9] = x4 * y5 + x5 * y4 + x3 * y6 + x6 * y3 + x2 * y7 + x7 * y2 + x1 * y8 + x8 * y1 + x0 * y9
                + x9 * y0;
        output[10] = 2 * (x5 * y5 + x3 * y7 + x7 * y3 + x1 * y9 + x9 * y1) + x4 * y6 + x6 * y4 + x2 * y8 + x8 * y2;
        output[11] = x5 * y6 + x6 * y5 + x4 * y7 + x7 * y4 + x3 * y8 + x8 * y3 + x2 * y9 + x9 * y2;
        output[12] = 2 * (x5 * y7 + x7 * y5 + x3 * y9 + x9 * y3) + x6 * y6 + x4 * y8 + x8 * y4;
        output[13] = x6 * y7 + x7 * y6 + x5 * y8 + x8 * y5 + x4 * y9 + x9 * y4;
        output[14] = 2 * (x7 * y7 + x5 * y9 + x9 * y5) + x6 * y8 + x8 * y6;
        output[15] = x7 * y8 + x8 * y7 + x6 * y9 + x9 * y6;
        output[16] = 2 * (x7 * y9 + x9 * y7) + x8 * y8;
        output[17] = x8 * y9 + x9 * y8;
        output[18] = 2 * x9 * y9;
    }

    /**
     * Needs at least 11 slots, as slot 10 collects the carry out of limb 9. Division truncates
     * toward zero, so a negative limb keeps a negative remainder and limbs may end negative.
     */
    public static void carry(long[] limbs) {
        limbs[10] = 0;
        int i = 0;
        while (i < 10) {
            long limb = limbs[i];
            long over = limb / 67108864L;
            limbs[i] = limb - (over << 26);
            int next = i + 1;
            limbs[next] = limbs[next] + over;
            long nextLimb = limbs[next];
            long nextOver = nextLimb / 33554432L;
            limbs[next] = nextLimb - (nextOver << 25);
            i += 2;
            limbs[i] = limbs[i] + nextOver;
        }
        // Fold the overflow limb back in, multiplied by 19
        long low = limbs[0];
        long high = limbs[10];
        // The three additions add 16 + 2 + 1 = 19 times the overflow; limb 0 then gets one more
        // carry into limb 1.
        limbs[0] = (16 * high) + low;
        limbs[0] = (high * 2) + limbs[0];
        limbs[0] = limbs[0] + high;
        limbs[10] = 0;
        long first = limbs[0];
        long firstOver = first / 67108864L;
        limbs[0] = first - (firstOver << 26);
        limbs[1] = limbs[1] + firstOver;
    }

    /**
     * Folds slots 10..18 into slots 0..8 with the same 16 + 2 + 1 additions: slot k has exactly
     * 2^255 times the weight of slot k - 10, and 2^255 ≡ 19. Slot 9 is untouched; the upper slots
     * are left for carry to clear or ignore.
     */
    public static void reduce(long[] limbs) {
        limbs[8] = (limbs[18] * 16) + limbs[8];
        limbs[8] = (limbs[18] * 2) + limbs[8];
        limbs[8] = limbs[8] + limbs[18];
        limbs[7] = (limbs[17] * 16) + limbs[7];
        limbs[7] = (limbs[17] * 2) + limbs[7];
        limbs[7] = limbs[7] + limbs[17];
        limbs[6] = (limbs[16] * 16) + limbs[6];
        limbs[6] = (limbs[16] * 2) + limbs[6];
        limbs[6] = limbs[6] + limbs[16];
        limbs[5] = (limbs[15] * 16) + limbs[5];
        limbs[5] = (limbs[15] * 2) + limbs[5];
        limbs[5] = limbs[5] + limbs[15];
        limbs[4] = (limbs[14] * 16) + limbs[4];
        limbs[4] = (limbs[14] * 2) + limbs[4];
        limbs[4] = limbs[4] + limbs[14];
        limbs[3] = (limbs[13] * 16) + limbs[3];
        limbs[3] = (limbs[13] * 2) + limbs[3];
        limbs[3] = limbs[3] + limbs[13];
        limbs[2] = (limbs[12] * 16) + limbs[2];
        limbs[2] = (limbs[12] * 2) + limbs[2];
        limbs[2] = limbs[2] + limbs[12];
        limbs[1] = (limbs[11] * 16) + limbs[1];
        limbs[1] = (limbs[11] * 2) + limbs[1];
        limbs[1] = limbs[1] + limbs[11];
        limbs[0] = (limbs[10] * 16) + limbs[0];
        limbs[0] = (limbs[10] * 2) + limbs[0];
        limbs[0] = limbs[0] + limbs[10];
    }

    /**
     * Gives the same result as multiply(output, input, input) with symmetric terms merged, such as
     * 2·x0·x1; odd-by-odd terms get the extra doubling, which is why slot 4 holds 4·x1·x3.
     */
    public static void square(long[] output, long[] input) {
        long x0 = input[0];
        long x1 = input[1];
        long x2 = input[2];
        long x3 = input[3];
        long x4 = input[4];
        long x5 = input[5];
        long x6 = input[6];
        long x7 = input[7];
        long x8 = input[8];
        long x9 = input[9];
        long[] product = new long[19];
        product[0] = x0 * x0;
        product[1] = 2 * x0 * x1;
        product[2] = 2 * (x0 * x2 + x1 * x1);
        product[3] = 2 * (x0 * x3 + x1 * x2);
        product[4] = x2 * x2 + 4 * x1 * x3 + 2 * x0 * x4;
        product[5] = 2 * (x2 * x3 + x1 * x4 + x0 * x5);
        product[6] = 2 * (x3 * x3 + x2 * x4 + x0 * x6 + 2 * x1 * x5);
        product[7] = 2 * (x3 * x4 + x2 * x5 + x1 * x6 + x0 * x7);
        product[8] = 2 * (2 * (x3 * x5 + x1 * x7) + x2 * x6 + x0 * x8) + x4 * x4;
        product[9] = 2 * (x4 * x5 + x3 * x6 + x2 * x7 + x1 * x8 + x0 * x9);
        product[10] = 2 * (2 * (x1 * x9 + x3 * x7) + x5 * x5 + x4 * x6 + x2 * x8);
        product[11] = 2 * (x5 * x6 + x4 * x7 + x3 * x8 + x2 * x9);
        product[12] = 2 * (2 * (x3 * x9 + x5 * x7) + x4 * x8) + x6 * x6;
        product[13] = 2 * (x6 * x7 + x5 * x8 + x4 * x9);
        product[14] = 2 * (x7 * x7 + x6 * x8 + 2 * x5 * x9);
        product[15] = 2 * (x6 * x9 + x7 * x8);
        product[16] = 4 * x7 * x9 + x8 * x8;
        product[17] = 2 * x8 * x9;
        product[18] = 2 * x9 * x9;
        reduce(product);
        carry(product);
        System.arraycopy(product, 0, output, 0, 10);
    }

    /**
     * No carry is done, so results can exceed limb widths or go negative; output may alias x or y
     * since each slot is read before it is written.
     */
    public static void subtract(long[] output, long[] x, long[] y) {
        for (int i = 0; i < 10; i++) {
            output[i] = x[i] - y[i];
        }
    }

    public static void add(long[] output, long[] x, long[] y) {
        for (int i = 0; i < 10; i++) {
            output[i] = x[i] + y[i];
        }
    }

    /**
     * Works on a copy, so the input limbs are left unchanged.
     */
    public static byte[] pack(long[] input) {
        long[] limbs = Arrays.copyOf(input, 10);
        // Move the borrow of negative limbs into the next limb
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 9; i++) {
                long limb = limbs[i];
                int bits = limitBits[i & 1];
                // For a negative limb the mask passes it through and the arithmetic shift gives
                // minus the number of 2^bits units to borrow; for a non-negative limb below 2^31
                // the mask is 0. Example: limb 0 = -5 gives -5 >> 26 = -1, borrow 1, so limb 0
                // becomes 67108859 and limb 1 drops by 1.
                int borrow = -(int) (((limb >> 31) & limb) >> bits);
                limbs[i] = limb + (borrow << bits);
                limbs[i + 1] -= borrow;
            }
            long last = limbs[9];
            int lastBorrow = -(int) (((last >> 31) & last) >> 25);
            limbs[9] = last + (lastBorrow << 25);
            // A borrow out of the top limb is owed at weight 2^255, so limb 0 pays 19 times it.
            limbs[0] -= lastBorrow * 19L;
        }
        long first = limbs[0];
        int firstBorrow = -(int) (((first >> 31) & first) >> 26);
        limbs[0] = first + (firstBorrow << 26);
        limbs[1] -= firstBorrow;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 9; i++) {
                long limb = limbs[i];
                int parity = i & 1;
                int bits = limitBits[parity];
                limbs[i] = limitMasks[parity] & limb;
                limbs[i + 1] += (int) (limb >> bits);
            }
        }
        long top = limbs[9];
        limbs[9] = top & 0x1ffffffL;
        // Bits of limb 9 above its 25 are worth 2^255 each and fold into limb 0 times 19.
        limbs[0] = (int) (top >> 25) * 19L + limbs[0];
        // All ones when the value is at least 2^255 - 19, zero otherwise
        int mask = ~(((int) limbs[0] - 67108845) >> 31);
        for (int i = 1; i < 10; i++) {
            // equal is all ones only when the limb holds its largest value; the shift-and-AND
            // chain keeps the top bit only if every bit of equal is set, and >> 31 spreads it over
            // the mask.
            int equal = ~((int) limbs[i] ^ limitMasks[i & 1]);
            int equal16 = equal & (equal << 16);
            int equal8 = equal16 & (equal16 << 8);
            int equal4 = equal8 & (equal8 << 4);
            int equal2 = equal4 & (equal4 << 2);
            mask &= (equal2 & (equal2 + equal2)) >> 31;
        }
        // With the mask set, the modulus is subtracted once, limb by limb; a limb 0 of 2^26 - 17
        // becomes 2 and the other limbs become 0.
        limbs[0] -= 0x3ffffed & mask;
        long oddMask = 0x1ffffff & mask;
        limbs[1] -= oddMask;
        for (int i = 2; i < 10; i += 2) {
            limbs[i] -= 0x3ffffff & mask;
            limbs[i + 1] -= oddMask;
        }
        // Neighbouring limbs share bytes, which is why the writes below OR into the output instead
        // of assigning.
        for (int i = 0; i < 10; i++) {
            limbs[i] <<= bitShifts[i];
        }
        byte[] output = new byte[32];
        for (int i = 0; i < 10; i++) {
            int offset = byteOffsets[i];
            long limb = limbs[i];
            output[offset] = (byte) (output[offset] | (limb & 0xffL));
            output[offset + 1] = (byte) (output[offset + 1] | ((limb >> 8) & 0xffL));
            output[offset + 2] = (byte) (output[offset + 2] | ((limb >> 16) & 0xffL));
            output[offset + 3] = (byte) (output[offset + 3] | ((limb >> 24) & 0xffL));
        }
        return output;
    }
}
