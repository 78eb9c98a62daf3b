/*
 * Runs a fixed, branch-free network of AND, AND-NOT, OR and XOR statements over the numbered words
 * of one CipherState, so each bit position of those words is evaluated as its own independent
 * lane. Every statement overwrites a single field. Most groups first build a term in fields used
 * as scratch, then XOR it into an accumulating field, and later groups read those freshly updated
 * fields as selectors or operands. Because inputs, scratch values and results share the same
 * fields, the statement order is binding, and a second call starts from whatever state the first
 * call left behind. The instance holds only the CipherState reference it was built with, so any
 * other code holding that object sees every update.
 */
package com;

/**
 * Bit-sliced boolean network that updates the words held in a shared {@link CipherState}.
 * The byte buffers handed to {@link #transform(byte[], byte[])} are not read or written here.
 */
final class SliceCipher implements BlockTransform {

    /**
     * The only state of this class; transform reads and writes its words in place and keeps no
     * copy, so each change is immediately visible to all other users of the same CipherState.
     */
    private final CipherState state;

    /**
     * Stores the reference as given with no check; a null state only fails with a
     * NullPointerException when transform first reads a word through it.
     */
    private SliceCipher( final CipherState state ) {
        this.state = state;
    }

    /**
     * Package-visible entry point that delegates to the private constructor, which stores the
     * shared state.
     */
    SliceCipher( final CipherState state, final byte flag ) {
        this( state );
    }

    @Override
    public final void transform( final byte[] input, final byte[] output ) {

        // w1 & ~w2 is 1 only in a lane where w1 = 1 and w2 = 0; XORing it into w3 flips exactly
        // those lanes of w3 and leaves all others unchanged.
        state.w0 = state.w1 & ~state.w2;
        state.w3 = state.w0 ^ state.w3;
        // The terms from w1, w2, w4 and w5 are parked in w0 and w6 through w16. None of these
        // fields is rewritten before the w71-driven group further down reads them, so that group
        // sees exactly these values.
        state.w0 = state.w4 | state.w2;
        state.w0 = state.w5 ^ state.w0;
        state.w6 = state.w2 ^ state.w1;
        state.w7 = state.w6 ^ state.w4;
        state.w8 = state.w6 & ~state.w4;
        state.w9 = state.w2 & state.w1;
        // w9 ^ (w9 & ~w4) leaves w9 & w4: with w9 = 1 and w4 = 1 the inner term is 0 and the
        // result is 1; with w9 = 1 and w4 = 0 it is 1 ^ 1 = 0.
        state.w10 = state.w9 & ~state.w4;
        state.w10 = state.w9 ^ state.w10;
        state.w11 = state.w4 | state.w9;
        state.w11 = state.w5 ^ state.w11;
        // w11 no longer holds w4 | w9 after its XOR with w5, so the OR is formed again here for
        // w12.
        state.w12 = state.w4 | state.w9;
        state.w13 = state.w1 & ~state.w9;
        state.w14 = state.w4 | state.w13;
        state.w14 = state.w5 ^ state.w14;
        // w15 becomes w2 ^ (w9 & ~w4) and w16 the same expression with w1; both wait untouched for
        // the w71 group.
        state.w15 = state.w9 & ~state.w4;
        state.w15 = state.w2 ^ state.w15;
        state.w16 = state.w9 & ~state.w4;
        state.w16 = state.w1 ^ state.w16;
        // w17 keeps only the lanes where w18 is 0 before its XOR with w19. w20 then becomes w22 &
        // ~(w21 ^ (w18 | w20)), is combined with w17, and the result is folded into w23.
        state.w17 = state.w17 & ~state.w18;
        state.w17 = state.w19 ^ state.w17;
        state.w20 = state.w18 | state.w20;
        state.w20 = state.w21 ^ state.w20;
        state.w20 = state.w22 & ~state.w20;
        state.w20 = state.w17 ^ state.w20;
        // After this update w23 is not reassigned until the w24 block near the end. Meanwhile many
        // terms use it as a lane mask: w23 & x and w23 & ~x can be nonzero only in lanes where w23
        // is 1.
        state.w23 = state.w20 ^ state.w23;
        // w20 is free again once w23 has absorbed it, so it is reused here for w25 ^ (w24 & w18).
        state.w20 = state.w24 & state.w18;
        state.w20 = state.w25 ^ state.w20;
        state.w26 = state.w20 ^ state.w26;
        // A cascade in which each accumulator takes in the one just updated. As a result w29 ends
        // up as the term XOR the old w26, w27, w28 and w29 together. Running the chain in the
        // opposite order would feed the old, not the updated, values forward.
        state.w27 = state.w26 ^ state.w27;
        state.w28 = state.w27 ^ state.w28;
        // w29 is assigned nowhere else, so from here on it is a fixed selector for the rest of the
        // method.
        state.w29 = state.w28 ^ state.w29;
        // The accumulated w28 has already been folded into w29, so w28 can be reused for w30 &
        // ~w29.
        state.w28 = state.w30 & ~state.w29;
        state.w27 = state.w29 | state.w30;
        // (w29 | w30) ^ w30 equals w29 & ~w30: the lane w29 = 1, w30 = 0 gives 1 ^ 0 = 1; w29 = 1,
        // w30 = 1 gives 1 ^ 1 = 0; w29 = 0, w30 = 1 gives 1 ^ 1 = 0.
        state.w26 = state.w29 | state.w30;
        state.w26 = state.w30 ^ state.w26;
        // The value is narrowed further by w31 and ~w32. It is not touched again until the w138
        // block folds it back in.
        state.w26 = state.w31 & ~state.w26;
        state.w26 = state.w26 & ~state.w32;
        // w33 gains the set lanes of w29 now; its XOR with the w35 term happens later in this
        // group.
        state.w33 = state.w29 | state.w33;
        // A second group reads w18 (still its entry value), w31, w38, w40 and w44, and updates
        // w36, w37 and a run of scratch fields. Its results are XORed into w51, w53, w54 and w56.
        state.w34 = state.w34 & ~state.w18;
        state.w34 = state.w35 ^ state.w34;
        state.w36 = state.w34 ^ state.w36;
        // From here w37 holds the updated accumulator. Together with the entry value of w38 it is
        // an operand of most terms down to w56.
        state.w37 = state.w36 ^ state.w37;
        // w36 is reused as w37 & w38 after its accumulated value has been folded into w37.
        state.w36 = state.w37 & state.w38;
        state.w39 = state.w36 ^ state.w39;
        state.w39 = state.w39 | state.w40;
        state.w39 = state.w37 ^ state.w39;
        // (w31 & w36) ^ w36 is w36 & ~w31: a lane with w36 = 1, w31 = 1 gives 1 ^ 1 = 0, and one
        // with w36 = 1, w31 = 0 gives 1 ^ 0 = 1.
        state.w34 = state.w31 & state.w36;
        state.w34 = state.w36 ^ state.w34;
        state.w41 = state.w34 ^ state.w41;
        state.w41 = state.w29 | state.w41;
        state.w34 = state.w38 & ~state.w36;
        // w35 and w20 both receive w31 & ~w34. w20 is negated under w40 at once, while w35 is kept
        // for its XOR with w49 further down.
        state.w35 = state.w31 & ~state.w34;
        state.w20 = state.w31 & ~state.w34;
        state.w20 = state.w40 & ~state.w20;
        state.w17 = state.w34 ^ state.w31;
        state.w21 = state.w38 & ~state.w37;
        state.w21 = state.w31 & state.w21;
        state.w19 = state.w40 & ~state.w21;
        // w42 is updated with w37 and consumed by the w43 chain. Only after that is it reused for
        // w31 & w37.
        state.w42 = state.w37 ^ state.w42;
        state.w43 = state.w42 | state.w40;
        state.w43 = state.w29 | state.w43;
        state.w43 = state.w42 ^ state.w43;
        state.w43 = state.w44 | state.w43;
        state.w42 = state.w31 & state.w37;
        state.w45 = state.w42 & ~state.w40;
        state.w46 = state.w37 & ~state.w38;
        state.w47 = state.w46 ^ state.w47;
        state.w46 = state.w40 & state.w47;
        state.w46 = state.w29 | state.w46;
        // w48 = w37 | w38 feeds the w49 accumulator. That accumulated w49 must reach w20 and w41
        // before w49 is reassigned to w37 ^ w38.
        state.w48 = state.w37 | state.w38;
        state.w49 = state.w48 ^ state.w49;
        state.w20 = state.w49 ^ state.w20;
        state.w41 = state.w20 ^ state.w41;
        state.w19 = state.w48 ^ state.w19;
        state.w19 = state.w19 & ~state.w29;
        state.w20 = state.w40 & ~state.w37;
        // From here w49 holds w37 ^ w38, not the accumulated value.
        state.w49 = state.w37 ^ state.w38;
        // w50 chains AND, AND-NOT and XOR steps, with w29 and w44 as masks, and is finally XORed
        // into w51.
        state.w50 = state.w31 & state.w49;
        state.w50 = state.w34 ^ state.w50;
        state.w50 = state.w40 & ~state.w50;
        state.w50 = state.w42 ^ state.w50;
        state.w50 = state.w50 & ~state.w29;
        state.w50 = state.w45 ^ state.w50;
        state.w50 = state.w44 | state.w50;
        state.w50 = state.w41 ^ state.w50;
        state.w51 = state.w50 ^ state.w51;
        state.w52 = state.w49 ^ state.w52;
        state.w52 = state.w52 ^ state.w40;
        state.w35 = state.w49 ^ state.w35;
        state.w35 = state.w35 & ~state.w40;
        state.w35 = state.w17 ^ state.w35;
        // w33 now holds its old value OR w29, XOR the w35 term. It reaches w53 through the w46
        // chain.
        state.w33 = state.w35 ^ state.w33;
        state.w35 = state.w40 & state.w49;
        state.w35 = state.w17 ^ state.w35;
        state.w19 = state.w35 ^ state.w19;
        state.w35 = state.w31 & state.w49;
        state.w35 = state.w36 ^ state.w35;
        state.w35 = state.w35 | state.w40;
        state.w35 = state.w47 ^ state.w35;
        state.w46 = state.w35 ^ state.w46;
        state.w46 = state.w46 & ~state.w44;
        state.w46 = state.w33 ^ state.w46;
        // The updated w53 becomes a mask in later groups, in forms such as w53 | x and x & ~w53.
        state.w53 = state.w46 ^ state.w53;
        state.w46 = state.w31 & ~state.w49;
        state.w46 = state.w48 ^ state.w46;
        state.w46 = state.w46 | state.w40;
        state.w46 = state.w21 ^ state.w46;
        state.w46 = state.w46 & ~state.w29;
        state.w46 = state.w52 ^ state.w46;
        state.w43 = state.w46 ^ state.w43;
        state.w54 = state.w43 ^ state.w54;
        state.w55 = state.w49 ^ state.w55;
        state.w20 = state.w55 ^ state.w20;
        state.w20 = state.w29 | state.w20;
        state.w20 = state.w39 ^ state.w20;
        state.w20 = state.w20 | state.w44;
        state.w20 = state.w19 ^ state.w20;
        state.w56 = state.w20 ^ state.w56;
        // w20 is rebuilt from the freshly updated w56 OR w57.
        state.w20 = state.w57 | state.w56;
        // A new group: the w58 term is XORed into w61, and the updated w61 then chooses per lane
        // for the next several terms.
        state.w58 = state.w59 | state.w58;
        state.w58 = state.w60 ^ state.w58;
        state.w61 = state.w58 ^ state.w61;
        // w63 ^ (w62 & w61) yields w63 in lanes where w61 is 0 and w63 ^ w62 where it is 1.
        state.w62 = state.w62 & state.w61;
        state.w62 = state.w63 ^ state.w62;
        // (w61 & ~w64) ^ w65 yields w65 where w61 is 0 and w65 ^ ~w64 where it is 1; for example
        // w61 = 1, w64 = 0, w65 = 1 gives 1 ^ 1 = 0.
        state.w64 = state.w61 & ~state.w64;
        state.w64 = state.w65 ^ state.w64;
        state.w64 = state.w64 & ~state.w66;
        state.w67 = state.w61 & ~state.w67;
        state.w67 = state.w68 ^ state.w67;
        state.w69 = state.w61 & ~state.w69;
        state.w69 = state.w70 ^ state.w69;
        state.w69 = state.w66 | state.w69;
        state.w69 = state.w62 ^ state.w69;
        // w71 accumulates the w69 term and drives the long block that follows. It keeps this value
        // until its second update after the w152 accumulation.
        state.w71 = state.w69 ^ state.w71;
        // Reads w5 before w5 is overwritten with w3 ^ (w71 | w5) further down; swapping those two
        // statements would feed the new w5 into this term.
        state.w69 = state.w71 | state.w5;
        state.w69 = state.w72 ^ state.w69;
        state.w69 = state.w23 & ~state.w69;
        // w7 held w6 ^ w4 from the prologue, which is w2 ^ w1 ^ w4; XORing in w71 extends that to
        // w2 ^ w1 ^ w4 ^ w71.
        state.w7 = state.w7 ^ state.w71;
        state.w72 = state.w71 & ~state.w73;
        state.w72 = state.w10 ^ state.w72;
        // (w72 & w23) ^ w72 is w72 & ~w23, so w62 ends as w74 & ~(w72 & ~w23).
        state.w62 = state.w72 & state.w23;
        state.w62 = state.w72 ^ state.w62;
        state.w62 = state.w74 & ~state.w62;
        state.w12 = state.w71 | state.w12;
        state.w12 = state.w8 ^ state.w12;
        state.w12 = state.w23 & state.w12;
        state.w11 = state.w11 & ~state.w71;
        state.w11 = state.w75 ^ state.w11;
        state.w11 = state.w23 & ~state.w11;
        // The prologue value of w0, w5 ^ (w4 | w2), is consumed here into w11 before w0 is reused
        // for w25 & ~w77.
        state.w0 = state.w71 & ~state.w0;
        state.w0 = state.w73 ^ state.w0;
        state.w11 = state.w0 ^ state.w11;
        state.w76 = state.w76 & ~state.w71;
        state.w76 = state.w4 ^ state.w76;
        state.w69 = state.w76 ^ state.w69;
        state.w69 = state.w74 & state.w69;
        state.w10 = state.w10 & ~state.w71;
        state.w10 = state.w9 ^ state.w10;
        state.w10 = state.w23 & ~state.w10;
        state.w10 = state.w7 ^ state.w10;
        state.w69 = state.w10 ^ state.w69;
        // w25 is updated by the term, so every later read sees the new value. The only earlier
        // read, in the w20 term near the start, saw the entry value.
        state.w25 = state.w69 ^ state.w25;
        // w69, w10 and w76 all receive the same w77 | w25. Each is then modified along its own
        // chain (w69 with w11, w10 with w133, w76 under w3), so they work as separate copies.
        state.w69 = state.w77 | state.w25;
        state.w10 = state.w77 | state.w25;
        state.w7 = state.w77 & ~state.w25;
        state.w76 = state.w77 | state.w25;
        // (w25 | w77) ^ w77 is w25 & ~w77: w25 = 1, w77 = 0 gives 1; w25 = 1, w77 = 1 gives 1 ^ 1
        // = 0; lanes with w25 = 0 give 0 either way.
        state.w0 = state.w25 | state.w77;
        state.w0 = state.w77 ^ state.w0;
        // w3 still holds the prologue accumulator, w3 ^ (w1 & ~w2), and is consumed here before w3
        // is reused for w78 & w15.
        state.w5 = state.w71 | state.w5;
        state.w5 = state.w3 ^ state.w5;
        state.w14 = state.w71 | state.w14;
        state.w14 = state.w73 ^ state.w14;
        state.w12 = state.w14 ^ state.w12;
        // A block driven by w71, w78, w79 and w1, with w81 and w83 as masks. It produces the terms
        // XORed into w18, w85 and w86.
        state.w14 = state.w78 & ~state.w71;
        // Every prologue read of w73 comes before this statement, so it can be rewritten now. The
        // prologue w15 is consumed in the next statement just before w15 is reused for w71 | w79.
        state.w73 = state.w73 & ~state.w71;
        state.w73 = state.w15 ^ state.w73;
        state.w15 = state.w71 | state.w79;
        // w3 and w75 start from the same w78 & w15 but then follow separate chains.
        state.w3 = state.w78 & state.w15;
        state.w75 = state.w78 & state.w15;
        // (w71 | w79) & ~w79 leaves w71 & ~w79.
        state.w15 = state.w15 & ~state.w79;
        state.w3 = state.w15 ^ state.w3;
        state.w3 = state.w1 & ~state.w3;
        state.w15 = state.w78 & ~state.w71;
        state.w72 = state.w78 & state.w71;
        state.w70 = state.w79 & ~state.w71;
        state.w75 = state.w70 ^ state.w75;
        state.w80 = state.w75 ^ state.w80;
        state.w80 = state.w81 & state.w80;
        state.w70 = state.w78 & state.w70;
        state.w70 = state.w79 ^ state.w70;
        state.w75 = state.w71 & state.w79;
        state.w72 = state.w75 ^ state.w72;
        state.w72 = state.w1 & ~state.w72;
        state.w72 = state.w70 ^ state.w72;
        state.w68 = state.w78 & state.w75;
        state.w68 = state.w1 & ~state.w68;
        state.w68 = state.w82 ^ state.w68;
        state.w80 = state.w68 ^ state.w80;
        // w68 must read w80 before the next statement narrows w80 to w83 & w80. The same
        // read-then-narrow order holds for w3 and w84 further down.
        state.w68 = state.w80 | state.w83;
        state.w80 = state.w83 & state.w80;
        state.w82 = state.w78 & ~state.w75;
        state.w82 = state.w1 & ~state.w82;
        state.w65 = state.w78 & ~state.w75;
        state.w65 = state.w71 ^ state.w65;
        state.w84 = state.w65 ^ state.w84;
        state.w84 = state.w81 & ~state.w84;
        state.w15 = state.w75 ^ state.w15;
        state.w65 = state.w1 & state.w15;
        state.w65 = state.w70 ^ state.w65;
        state.w65 = state.w81 & ~state.w65;
        state.w15 = state.w1 & state.w15;
        state.w75 = state.w79 & ~state.w75;
        state.w14 = state.w75 ^ state.w14;
        state.w15 = state.w14 ^ state.w15;
        state.w15 = state.w81 & ~state.w15;
        state.w15 = state.w72 ^ state.w15;
        state.w75 = state.w78 & ~state.w75;
        state.w75 = state.w71 ^ state.w75;
        state.w3 = state.w75 ^ state.w3;
        state.w84 = state.w3 ^ state.w84;
        state.w3 = state.w84 | state.w83;
        state.w3 = state.w15 ^ state.w3;
        // Mixes in w61, which still holds the value from the w58 group.
        state.w3 = state.w3 ^ state.w61;
        // w76 ends as w3 & ~(w77 | w25), using the copy taken above.
        state.w76 = state.w3 & ~state.w76;
        state.w84 = state.w83 & state.w84;
        state.w84 = state.w15 ^ state.w84;
        // w18 is assigned only here. Every later read sees this value, while the reads near the
        // start saw the entry value.
        state.w18 = state.w84 ^ state.w18;
        state.w84 = state.w0 & ~state.w18;
        state.w82 = state.w75 ^ state.w82;
        state.w65 = state.w82 ^ state.w65;
        state.w80 = state.w65 ^ state.w80;
        state.w85 = state.w80 ^ state.w85;
        state.w68 = state.w65 ^ state.w68;
        state.w86 = state.w68 ^ state.w86;
        // w53 ^ (w86 & ~w53) equals w86 | w53: a lane with w53 = 1 gives 1 ^ 0 = 1, and a lane
        // with w53 = 0 gives w86.
        state.w68 = state.w86 & ~state.w53;
        state.w68 = state.w53 ^ state.w68;
        state.w65 = state.w86 & state.w53;
        state.w6 = state.w71 | state.w6;
        state.w6 = state.w16 ^ state.w6;
        state.w6 = state.w23 & ~state.w6;
        state.w6 = state.w73 ^ state.w6;
        state.w62 = state.w6 ^ state.w62;
        state.w87 = state.w62 ^ state.w87;
        // The w88 chain reads the prologue w8 and w13 before both fields are reused for masks
        // built from w89, w90 and w56.
        state.w88 = state.w71 | state.w88;
        state.w88 = state.w8 ^ state.w88;
        state.w88 = state.w23 & ~state.w88;
        state.w88 = state.w13 ^ state.w88;
        state.w88 = state.w74 & ~state.w88;
        state.w88 = state.w12 ^ state.w88;
        state.w89 = state.w88 ^ state.w89;
        // w90 & ~(w89 & w90) reduces to w90 & ~w89, the same value w62 receives a few statements
        // later.
        state.w88 = state.w89 & state.w90;
        state.w12 = state.w90 & ~state.w88;
        state.w13 = state.w89 & ~state.w90;
        state.w8 = state.w13 & ~state.w56;
        state.w62 = state.w90 & ~state.w89;
        state.w6 = state.w56 & state.w62;
        state.w73 = state.w89 ^ state.w90;
        state.w16 = state.w90 | state.w89;
        // (w90 | w89) & ~w90 leaves w89 & ~w90, equal to w13 just above.
        state.w80 = state.w16 & ~state.w90;
        // The prologue w9 (w2 & w1) is consumed here; this chain ends in the update of w92.
        state.w9 = state.w71 | state.w9;
        state.w9 = state.w91 ^ state.w9;
        state.w9 = state.w9 & state.w23;
        state.w9 = state.w5 ^ state.w9;
        state.w9 = state.w9 & state.w74;
        state.w9 = state.w11 ^ state.w9;
        state.w92 = state.w9 ^ state.w92;
        // w61 again chooses per lane, in the same form as the w64, w67 and w69 terms, this time
        // for w93 and w95.
        state.w93 = state.w61 & ~state.w93;
        state.w93 = state.w94 ^ state.w93;
        state.w93 = state.w66 | state.w93;
        state.w95 = state.w61 & state.w95;
        state.w95 = state.w96 ^ state.w95;
        state.w64 = state.w95 ^ state.w64;
        state.w97 = state.w64 ^ state.w97;
        // w64 is reused for w97 ^ w98 only after its chooser value has been folded into w97.
        state.w64 = state.w97 ^ state.w98;
        state.w95 = state.w64 & state.w99;
        state.w95 = state.w100 ^ state.w95;
        state.w101 = state.w95 ^ state.w101;
        state.w95 = state.w97 & ~state.w74;
        state.w100 = state.w74 | state.w95;
        state.w100 = state.w100 & ~state.w98;
        // w95 ^ (w95 & ~w98) reduces to w95 & w98.
        state.w96 = state.w95 & ~state.w98;
        state.w96 = state.w95 ^ state.w96;
        state.w96 = state.w96 & state.w99;
        state.w94 = state.w95 ^ state.w98;
        state.w94 = state.w99 & state.w94;
        state.w95 = state.w98 | state.w95;
        // w9 now holds w97 ^ w74 and is read by the w102, w11 and w64 chains before its next
        // reassignment.
        state.w9 = state.w97 ^ state.w74;
        state.w102 = state.w9 ^ state.w102;
        state.w11 = state.w97 & ~state.w98;
        state.w103 = state.w11 ^ state.w103;
        state.w103 = state.w103 & ~state.w104;
        state.w11 = state.w97 & ~state.w98;
        state.w11 = state.w9 ^ state.w11;
        state.w11 = state.w11 & state.w99;
        state.w11 = state.w100 ^ state.w11;
        state.w11 = state.w104 | state.w11;
        state.w100 = state.w97 | state.w74;
        state.w5 = state.w99 & ~state.w100;
        state.w5 = state.w64 ^ state.w5;
        state.w105 = state.w5 ^ state.w105;
        state.w100 = state.w98 | state.w100;
        state.w100 = state.w97 ^ state.w100;
        state.w5 = state.w74 & ~state.w97;
        state.w64 = state.w74 & ~state.w5;
        state.w64 = state.w98 | state.w64;
        state.w64 = state.w5 ^ state.w64;
        state.w64 = state.w99 & state.w64;
        state.w64 = state.w9 ^ state.w64;
        state.w106 = state.w64 ^ state.w106;
        state.w107 = state.w5 ^ state.w107;
        state.w107 = state.w107 & ~state.w104;
        state.w107 = state.w96 ^ state.w107;
        state.w107 = state.w23 & ~state.w107;
        state.w107 = state.w105 ^ state.w107;
        // w108 accumulates w107. The statements that follow derive masks from w108, w92 and w53
        // for the w133 block.
        state.w108 = state.w107 ^ state.w108;
        state.w107 = state.w108 & ~state.w92;
        // w108 & ~(w108 & ~w92) is w108 & w92: w108 = 1, w92 = 1 gives 1 & ~0 = 1, while w108 = 1,
        // w92 = 0 gives 1 & ~1 = 0.
        state.w105 = state.w108 & ~state.w107;
        state.w96 = state.w53 | state.w108;
        state.w64 = state.w108 & state.w92;
        state.w9 = state.w64 & state.w53;
        state.w91 = state.w92 | state.w108;
        state.w82 = state.w92 & ~state.w108;
        // (w92 & ~w108) | w108 reduces to w92 | w108.
        state.w75 = state.w82 | state.w108;
        state.w15 = state.w92 ^ state.w108;
        state.w72 = state.w53 | state.w15;
        state.w5 = state.w98 | state.w5;
        state.w94 = state.w5 ^ state.w94;
        state.w109 = state.w94 ^ state.w109;
        state.w109 = state.w23 & state.w109;
        state.w109 = state.w106 ^ state.w109;
        // w22 takes the term here; its read in the w20 term near the start saw the entry value.
        state.w22 = state.w109 ^ state.w22;
        state.w109 = state.w97 & state.w74;
        state.w95 = state.w109 ^ state.w95;
        state.w95 = state.w99 | state.w95;
        state.w95 = state.w110 ^ state.w95;
        state.w111 = state.w95 ^ state.w111;
        state.w111 = state.w111 & state.w23;
        state.w111 = state.w101 ^ state.w111;
        // w112 accumulates. The next statements derive masks from w112, w57 and w56 that the w135
        // block uses.
        state.w112 = state.w111 ^ state.w112;
        state.w111 = state.w112 | state.w57;
        state.w111 = state.w56 & ~state.w111;
        state.w101 = state.w112 | state.w56;
        state.w95 = state.w112 | state.w57;
        state.w110 = state.w57 & ~state.w112;
        // w106 and w110 both receive w110 & ~w56, that is w57 & ~w112 & ~w56.
        state.w106 = state.w110 & ~state.w56;
        state.w110 = state.w110 & ~state.w56;
        state.w94 = state.w57 & ~state.w112;
        state.w109 = state.w109 & ~state.w98;
        state.w5 = state.w109 & state.w99;
        state.w5 = state.w102 ^ state.w5;
        state.w103 = state.w5 ^ state.w103;
        state.w103 = state.w23 & ~state.w103;
        state.w109 = state.w99 & ~state.w109;
        state.w109 = state.w100 ^ state.w109;
        state.w11 = state.w109 ^ state.w11;
        state.w103 = state.w11 ^ state.w103;
        state.w113 = state.w103 ^ state.w113;
        // w103 is reused for w113 & ~w53 once its term has been folded into w113.
        state.w103 = state.w113 & ~state.w53;
        // The same w61 chooser form builds w114. Combined with the w93 term it updates w116, which
        // then drives a block masked by w118, w37 and w126 that ends in w130, w131 and w133.
        state.w114 = state.w61 & ~state.w114;
        state.w114 = state.w115 ^ state.w114;
        state.w93 = state.w114 ^ state.w93;
        state.w116 = state.w93 ^ state.w116;
        state.w93 = state.w40 & ~state.w116;
        state.w93 = state.w117 ^ state.w93;
        state.w93 = state.w93 & ~state.w118;
        state.w119 = state.w116 | state.w119;
        state.w119 = state.w120 ^ state.w119;
        state.w119 = state.w119 ^ state.w118;
        state.w114 = state.w121 & ~state.w116;
        state.w114 = state.w122 ^ state.w114;
        state.w115 = state.w116 | state.w120;
        state.w115 = state.w40 ^ state.w115;
        state.w123 = state.w115 ^ state.w123;
        state.w115 = state.w124 & ~state.w116;
        state.w115 = state.w121 ^ state.w115;
        state.w115 = state.w115 & state.w118;
        state.w11 = state.w116 | state.w124;
        state.w11 = state.w120 ^ state.w11;
        state.w11 = state.w118 | state.w11;
        state.w109 = state.w116 | state.w124;
        state.w100 = state.w122 ^ state.w116;
        state.w100 = state.w118 & ~state.w100;
        state.w100 = state.w109 ^ state.w100;
        state.w100 = state.w37 | state.w100;
        state.w109 = state.w40 & ~state.w116;
        state.w109 = state.w118 | state.w109;
        // w117 ^ (w117 & ~w116) reduces to w117 & w116.
        state.w5 = state.w117 & ~state.w116;
        state.w5 = state.w117 ^ state.w5;
        state.w125 = state.w5 ^ state.w125;
        state.w125 = state.w37 | state.w125;
        state.w93 = state.w5 ^ state.w93;
        state.w93 = state.w37 | state.w93;
        state.w115 = state.w5 ^ state.w115;
        state.w115 = state.w115 & ~state.w37;
        state.w115 = state.w116 ^ state.w115;
        state.w115 = state.w126 & ~state.w115;
        state.w127 = state.w5 ^ state.w127;
        state.w5 = state.w118 | state.w116;
        state.w100 = state.w5 ^ state.w100;
        state.w100 = state.w126 & ~state.w100;
        state.w5 = state.w122 & ~state.w116;
        state.w5 = state.w124 ^ state.w5;
        state.w5 = state.w5 & state.w118;
        state.w5 = state.w124 ^ state.w5;
        state.w5 = state.w37 | state.w5;
        state.w102 = state.w116 | state.w120;
        state.w117 = state.w117 & ~state.w116;
        state.w117 = state.w121 ^ state.w117;
        state.w128 = state.w117 ^ state.w128;
        state.w128 = state.w128 & ~state.w37;
        state.w128 = state.w119 ^ state.w128;
        state.w119 = state.w129 & ~state.w116;
        state.w119 = state.w40 ^ state.w119;
        state.w119 = state.w119 & state.w118;
        state.w119 = state.w102 ^ state.w119;
        state.w125 = state.w119 ^ state.w125;
        state.w122 = state.w122 & ~state.w116;
        state.w122 = state.w120 ^ state.w122;
        state.w120 = state.w118 & ~state.w122;
        state.w120 = state.w114 ^ state.w120;
        state.w5 = state.w120 ^ state.w5;
        state.w100 = state.w5 ^ state.w100;
        // w130 accumulates here and is later used as a mask throughout the w150 and w24 blocks.
        state.w130 = state.w100 ^ state.w130;
        state.w109 = state.w122 ^ state.w109;
        state.w93 = state.w109 ^ state.w93;
        state.w115 = state.w93 ^ state.w115;
        state.w131 = state.w115 ^ state.w131;
        state.w132 = state.w116 | state.w132;
        state.w132 = state.w129 ^ state.w132;
        state.w11 = state.w132 ^ state.w11;
        state.w11 = state.w11 & ~state.w37;
        state.w11 = state.w127 ^ state.w11;
        state.w11 = state.w126 & ~state.w11;
        state.w11 = state.w125 ^ state.w11;
        // w133 accumulates. Together with w25, w77, w3 and w108 it feeds a long run of derived
        // terms, most of which are later selected per lane by w148 or w152.
        state.w133 = state.w11 ^ state.w133;
        // w69 still holds the w77 | w25 copy at this point.
        state.w11 = state.w25 | state.w133;
        state.w69 = state.w11 ^ state.w69;
        state.w76 = state.w69 ^ state.w76;
        state.w76 = state.w108 & ~state.w76;
        state.w11 = state.w77 | state.w11;
        state.w11 = state.w3 | state.w11;
        // w75 still holds w92 | w108 here.
        state.w75 = state.w133 & state.w75;
        state.w75 = state.w108 ^ state.w75;
        state.w125 = state.w77 | state.w133;
        state.w127 = state.w133 & state.w82;
        state.w129 = state.w25 ^ state.w133;
        state.w115 = state.w3 | state.w129;
        state.w93 = state.w129 & ~state.w77;
        state.w93 = state.w25 ^ state.w93;
        state.w109 = state.w129 ^ state.w77;
        state.w122 = state.w129 & ~state.w77;
        // w100 becomes w75 ^ (w53 | (w133 & w108)); it waits for the w148 selection.
        state.w100 = state.w133 & state.w108;
        state.w100 = state.w53 | state.w100;
        state.w100 = state.w75 ^ state.w100;
        state.w75 = state.w25 & ~state.w133;
        state.w5 = state.w75 & ~state.w77;
        state.w5 = state.w5 & ~state.w3;
        state.w11 = state.w75 ^ state.w11;
        state.w11 = state.w108 & ~state.w11;
        state.w120 = state.w75 | state.w133;
        state.w114 = state.w120 ^ state.w77;
        state.w5 = state.w114 ^ state.w5;
        state.w75 = state.w75 & ~state.w3;
        state.w75 = state.w69 ^ state.w75;
        state.w75 = state.w108 & state.w75;
        state.w75 = state.w5 ^ state.w75;
        state.w5 = state.w133 & state.w25;
        state.w69 = state.w5 & ~state.w3;
        state.w69 = state.w93 ^ state.w69;
        state.w69 = state.w108 & ~state.w69;
        state.w114 = state.w5 & ~state.w77;
        state.w114 = state.w5 ^ state.w114;
        state.w115 = state.w114 ^ state.w115;
        state.w115 = state.w108 & ~state.w115;
        state.w114 = state.w114 & ~state.w3;
        state.w114 = state.w125 ^ state.w114;
        state.w69 = state.w114 ^ state.w69;
        state.w5 = state.w3 | state.w5;
        state.w5 = state.w109 ^ state.w5;
        state.w11 = state.w5 ^ state.w11;
        // w15 still holds w92 ^ w108, so w5 becomes w92 ^ w108 ^ w133.
        state.w5 = state.w15 ^ state.w133;
        state.w109 = state.w133 & ~state.w82;
        state.w109 = state.w64 ^ state.w109;
        state.w114 = state.w133 & state.w64;
        state.w72 = state.w114 ^ state.w72;
        state.w114 = state.w133 & ~state.w77;
        state.w10 = state.w133 ^ state.w10;
        state.w125 = state.w3 & ~state.w10;
        state.w125 = state.w93 ^ state.w125;
        state.w115 = state.w125 ^ state.w115;
        state.w125 = state.w133 & ~state.w15;
        state.w125 = state.w15 ^ state.w125;
        state.w91 = state.w133 & ~state.w91;
        state.w91 = state.w82 ^ state.w91;
        // w133 & ~(w133 & ~w25) reduces to w133 & w25.
        state.w93 = state.w133 & ~state.w25;
        state.w119 = state.w133 & ~state.w93;
        state.w102 = state.w77 | state.w119;
        state.w102 = state.w129 ^ state.w102;
        state.w102 = state.w102 & ~state.w3;
        state.w102 = state.w10 ^ state.w102;
        state.w76 = state.w102 ^ state.w76;
        state.w122 = state.w119 ^ state.w122;
        state.w114 = state.w119 ^ state.w114;
        state.w119 = state.w93 & ~state.w77;
        state.w119 = state.w93 ^ state.w119;
        state.w102 = state.w108 & ~state.w119;
        state.w10 = state.w77 | state.w93;
        state.w10 = state.w93 ^ state.w10;
        state.w10 = state.w3 & ~state.w10;
        state.w10 = state.w129 ^ state.w10;
        state.w102 = state.w10 ^ state.w102;
        state.w10 = state.w3 | state.w93;
        state.w10 = state.w114 ^ state.w10;
        state.w10 = state.w108 & state.w10;
        state.w10 = state.w119 ^ state.w10;
        state.w93 = state.w77 | state.w93;
        state.w93 = state.w120 ^ state.w93;
        state.w93 = state.w3 | state.w93;
        state.w93 = state.w122 ^ state.w93;
        state.w93 = state.w93 ^ state.w108;
        // w107 still holds w108 & ~w92 here.
        state.w122 = state.w133 & ~state.w107;
        state.w122 = state.w105 ^ state.w122;
        state.w120 = state.w53 | state.w122;
        state.w120 = state.w91 ^ state.w120;
        state.w122 = state.w53 | state.w122;
        state.w122 = state.w107 ^ state.w122;
        state.w91 = state.w133 & ~state.w108;
        state.w91 = state.w82 ^ state.w91;
        state.w91 = state.w53 | state.w91;
        state.w91 = state.w109 ^ state.w91;
        state.w105 = state.w133 & ~state.w105;
        state.w105 = state.w15 ^ state.w105;
        state.w105 = state.w53 | state.w105;
        state.w105 = state.w127 ^ state.w105;
        state.w127 = state.w133 & ~state.w108;
        state.w127 = state.w108 ^ state.w127;
        state.w15 = state.w127 & ~state.w53;
        state.w15 = state.w133 ^ state.w15;
        state.w127 = state.w53 | state.w127;
        state.w107 = state.w133 & state.w107;
        state.w107 = state.w108 ^ state.w107;
        state.w127 = state.w107 ^ state.w127;
        state.w109 = state.w53 | state.w107;
        state.w109 = state.w5 ^ state.w109;
        state.w82 = state.w133 & ~state.w108;
        state.w82 = state.w53 | state.w82;
        state.w82 = state.w125 ^ state.w82;
        state.w64 = state.w133 & state.w64;
        state.w64 = state.w92 ^ state.w64;
        state.w64 = state.w53 & state.w64;
        state.w64 = state.w5 ^ state.w64;
        // w134 reads the just-updated w132. The chain then updates w135, from which masks over
        // w57, w112 and w56 are derived.
        state.w134 = state.w132 ^ state.w134;
        state.w134 = state.w37 | state.w134;
        state.w134 = state.w123 ^ state.w134;
        state.w134 = state.w134 & state.w126;
        state.w134 = state.w128 ^ state.w134;
        state.w135 = state.w134 ^ state.w135;
        state.w134 = state.w135 & ~state.w57;
        state.w128 = state.w57 & ~state.w135;
        state.w123 = state.w128 & ~state.w112;
        state.w123 = state.w128 ^ state.w123;
        state.w123 = state.w123 & ~state.w56;
        state.w128 = state.w128 & ~state.w112;
        state.w128 = state.w134 ^ state.w128;
        state.w132 = state.w128 & ~state.w56;
        state.w128 = state.w128 & ~state.w56;
        state.w5 = state.w135 ^ state.w57;
        state.w125 = state.w5 & ~state.w112;
        // w57 & ~(w135 & w57) reduces to w57 & ~w135.
        state.w119 = state.w135 & state.w57;
        state.w114 = state.w57 & ~state.w119;
        state.w101 = state.w114 ^ state.w101;
        state.w129 = state.w112 | state.w114;
        state.w129 = state.w134 ^ state.w129;
        state.w129 = state.w129 ^ state.w56;
        state.w95 = state.w114 ^ state.w95;
        state.w117 = state.w95 & ~state.w56;
        state.w128 = state.w95 ^ state.w128;
        state.w94 = state.w119 ^ state.w94;
        state.w106 = state.w94 ^ state.w106;
        state.w121 = state.w119 & ~state.w112;
        state.w121 = state.w121 & ~state.w56;
        state.w121 = state.w114 ^ state.w121;
        state.w114 = state.w112 | state.w119;
        state.w14 = state.w57 | state.w135;
        state.w70 = state.w14 & ~state.w112;
        // (w112 | w14) ^ w14 reduces to w112 & ~w14: a lane with w14 = 1 gives 0, and one with w14
        // = 0 gives w112.
        state.w63 = state.w112 | state.w14;
        state.w63 = state.w14 ^ state.w63;
        state.w63 = state.w63 ^ state.w56;
        state.w58 = state.w112 | state.w14;
        state.w58 = state.w134 ^ state.w58;
        state.w20 = state.w58 ^ state.w20;
        state.w58 = state.w14 & ~state.w112;
        state.w58 = state.w119 ^ state.w58;
        state.w58 = state.w58 & ~state.w56;
        state.w134 = state.w14 & ~state.w57;
        state.w132 = state.w134 ^ state.w132;
        state.w125 = state.w134 ^ state.w125;
        state.w110 = state.w125 ^ state.w110;
        state.w125 = state.w56 & ~state.w125;
        state.w125 = state.w95 ^ state.w125;
        state.w95 = state.w112 | state.w134;
        state.w95 = state.w119 ^ state.w95;
        state.w117 = state.w95 ^ state.w117;
        state.w70 = state.w134 ^ state.w70;
        state.w70 = state.w56 | state.w70;
        state.w70 = state.w94 ^ state.w70;
        state.w14 = state.w112 | state.w14;
        state.w14 = state.w5 ^ state.w14;
        state.w58 = state.w14 ^ state.w58;
        // w61 is reassigned only now, after every chooser term above has read it. w136 and w137
        // are read here with their entry values before they are reused in the w138 block.
        state.w61 = state.w136 & state.w61;
        state.w61 = state.w137 ^ state.w61;
        state.w66 = state.w61 | state.w66;
        state.w66 = state.w67 ^ state.w66;
        // w138 is assigned nowhere else. With w29, w30, w31 and w32 it drives the rest of the
        // method: it enters the w142, w145, w148 and w150 terms and is XORed into w75.
        state.w138 = state.w66 ^ state.w138;
        state.w66 = state.w30 & state.w138;
        state.w67 = state.w30 & ~state.w66;
        state.w67 = state.w29 | state.w67;
        state.w67 = state.w31 & state.w67;
        state.w27 = state.w66 ^ state.w27;
        state.w27 = state.w31 & ~state.w27;
        // w26 still holds the masked term from the start; it is folded in here and then ORed with
        // w139.
        state.w26 = state.w27 ^ state.w26;
        state.w26 = state.w139 | state.w26;
        state.w27 = state.w66 & ~state.w29;
        state.w27 = state.w66 ^ state.w27;
        state.w66 = state.w31 & state.w27;
        state.w27 = state.w31 & ~state.w27;
        // (w29 | w61) ^ w61 reduces to w29 & ~w61.
        state.w61 = state.w138 ^ state.w30;
        state.w137 = state.w29 | state.w61;
        state.w136 = state.w29 | state.w61;
        state.w136 = state.w61 ^ state.w136;
        state.w136 = state.w31 & ~state.w136;
        state.w14 = state.w61 & ~state.w29;
        state.w14 = state.w61 ^ state.w14;
        state.w66 = state.w14 ^ state.w66;
        state.w67 = state.w14 ^ state.w67;
        state.w28 = state.w61 ^ state.w28;
        state.w136 = state.w28 ^ state.w136;
        state.w136 = state.w32 | state.w136;
        state.w136 = state.w67 ^ state.w136;
        state.w136 = state.w139 | state.w136;
        state.w67 = state.w31 & state.w28;
        state.w28 = state.w28 & ~state.w31;
        state.w61 = state.w29 | state.w61;
        state.w61 = state.w138 ^ state.w61;
        state.w14 = state.w138 & ~state.w30;
        state.w14 = state.w14 ^ state.w29;
        state.w28 = state.w14 ^ state.w28;
        state.w5 = state.w29 | state.w138;
        state.w5 = state.w31 & ~state.w5;
        state.w5 = state.w61 ^ state.w5;
        state.w5 = state.w5 & ~state.w32;
        state.w61 = state.w138 | state.w30;
        state.w94 = state.w31 & state.w61;
        state.w94 = state.w14 ^ state.w94;
        state.w5 = state.w94 ^ state.w5;
        state.w61 = state.w61 & ~state.w30;
        state.w67 = state.w61 ^ state.w67;
        state.w67 = state.w32 | state.w67;
        state.w67 = state.w66 ^ state.w67;
        state.w67 = state.w139 & state.w67;
        state.w140 = state.w138 | state.w140;
        state.w140 = state.w141 ^ state.w140;
        state.w142 = state.w140 ^ state.w142;
        // w142 accumulates. Terms derived from it with w87, w131 and w85 lead to the updates of
        // w40, w104 and w79.
        state.w140 = state.w131 | state.w142;
        state.w110 = state.w142 & ~state.w110;
        state.w110 = state.w128 ^ state.w110;
        state.w101 = state.w142 & state.w101;
        state.w101 = state.w123 ^ state.w101;
        state.w101 = state.w101 | state.w85;
        state.w123 = state.w142 & ~state.w87;
        state.w128 = state.w87 | state.w123;
        state.w111 = state.w142 & ~state.w111;
        state.w111 = state.w117 ^ state.w111;
        state.w114 = state.w142 & ~state.w114;
        state.w114 = state.w132 ^ state.w114;
        state.w114 = state.w85 | state.w114;
        state.w132 = state.w87 | state.w142;
        state.w121 = state.w142 & state.w121;
        state.w121 = state.w129 ^ state.w121;
        state.w101 = state.w121 ^ state.w101;
        // w40 is updated only here. Earlier groups read its entry value, while the w37 and w38
        // terms near the end read the new one.
        state.w40 = state.w101 ^ state.w40;
        state.w58 = state.w142 & ~state.w58;
        state.w58 = state.w125 ^ state.w58;
        state.w114 = state.w58 ^ state.w114;
        // The result is XORed with w30 and left in w114, where the w76 and w117 terms read it
        // later.
        state.w114 = state.w114 ^ state.w30;
        state.w58 = state.w142 & state.w87;
        state.w125 = state.w87 & ~state.w142;
        state.w101 = state.w131 & ~state.w125;
        state.w121 = state.w87 & ~state.w125;
        state.w20 = state.w142 & state.w20;
        state.w20 = state.w63 ^ state.w20;
        state.w20 = state.w85 | state.w20;
        state.w20 = state.w111 ^ state.w20;
        state.w104 = state.w20 ^ state.w104;
        state.w106 = state.w142 & state.w106;
        state.w106 = state.w70 ^ state.w106;
        state.w106 = state.w106 & ~state.w85;
        state.w106 = state.w110 ^ state.w106;
        state.w79 = state.w106 ^ state.w79;
        state.w106 = state.w142 ^ state.w87;
        state.w143 = state.w138 | state.w143;
        state.w143 = state.w144 ^ state.w143;
        state.w145 = state.w143 ^ state.w145;
        state.w143 = state.w138 & ~state.w29;
        state.w143 = state.w30 ^ state.w143;
        state.w27 = state.w143 ^ state.w27;
        state.w143 = state.w29 | state.w138;
        state.w143 = state.w138 ^ state.w143;
        state.w144 = state.w31 & ~state.w143;
        state.w144 = state.w137 ^ state.w144;
        state.w144 = state.w32 | state.w144;
        state.w146 = state.w138 | state.w146;
        state.w146 = state.w147 ^ state.w146;
        state.w148 = state.w146 ^ state.w148;
        // (w148 & x) ^ y gives y in lanes where w148 is 0 and x ^ y where it is 1; for example
        // w148 = 1, w100 = 1, w122 = 0 gives 1. The result is then masked by w86.
        state.w100 = state.w148 & state.w100;
        state.w100 = state.w122 ^ state.w100;
        state.w100 = state.w86 & state.w100;
        state.w72 = state.w148 & state.w72;
        state.w72 = state.w105 ^ state.w72;
        state.w72 = state.w72 | state.w86;
        state.w107 = state.w148 & state.w107;
        state.w107 = state.w9 ^ state.w107;
        state.w107 = state.w86 | state.w107;
        state.w82 = state.w148 & state.w82;
        state.w82 = state.w120 ^ state.w82;
        state.w82 = state.w82 & ~state.w86;
        state.w127 = state.w148 & state.w127;
        state.w127 = state.w91 ^ state.w127;
        state.w107 = state.w127 ^ state.w107;
        // w38 takes the term. The earlier w37 and w38 group saw its entry value, and the final
        // terms see this one.
        state.w38 = state.w107 ^ state.w38;
        state.w15 = state.w148 & ~state.w15;
        state.w15 = state.w109 ^ state.w15;
        state.w72 = state.w15 ^ state.w72;
        state.w126 = state.w72 ^ state.w126;
        state.w72 = state.w79 & ~state.w126;
        state.w72 = state.w79 ^ state.w72;
        state.w109 = state.w126 | state.w79;
        state.w107 = state.w79 ^ state.w126;
        state.w127 = state.w79 & ~state.w126;
        state.w100 = state.w15 ^ state.w100;
        state.w99 = state.w100 ^ state.w99;
        state.w96 = state.w148 & state.w96;
        state.w96 = state.w64 ^ state.w96;
        state.w82 = state.w96 ^ state.w82;
        // w81 is updated here; the w71, w78 and w79 terms after the w24 block read this new mask.
        state.w81 = state.w82 ^ state.w81;
        state.w82 = state.w79 | state.w81;
        state.w96 = state.w79 & ~state.w81;
        // Reads w151 before w151 is reused for w18 ^ w150 a few statements on.
        state.w149 = state.w149 & ~state.w138;
        state.w149 = state.w151 ^ state.w149;
        state.w150 = state.w149 ^ state.w150;
        state.w149 = state.w130 & state.w150;
        state.w151 = state.w18 ^ state.w150;
        state.w64 = state.w130 & state.w151;
        state.w100 = state.w18 & ~state.w150;
        // w150 | (w18 & ~w150) reduces to w150 | w18, the same value w91 receives next.
        state.w15 = state.w150 | state.w100;
        state.w91 = state.w18 | state.w150;
        state.w120 = state.w150 & ~state.w18;
        // w150 & ~(w150 & ~w18) reduces to w150 & w18.
        state.w9 = state.w150 & ~state.w120;
        state.w105 = state.w22 & ~state.w120;
        state.w122 = state.w138 & ~state.w29;
        state.w146 = state.w122 & ~state.w31;
        state.w146 = state.w32 | state.w146;
        state.w146 = state.w28 ^ state.w146;
        state.w26 = state.w146 ^ state.w26;
        // w152 accumulates and then selects per lane among the pairs prepared earlier, in the form
        // (w152 & ~x) ^ y for w10, w75 and w115, and (w152 & x) ^ y for w69.
        state.w152 = state.w26 ^ state.w152;
        state.w10 = state.w152 & ~state.w10;
        state.w10 = state.w102 ^ state.w10;
        state.w97 = state.w10 ^ state.w97;
        state.w10 = state.w97 & ~state.w104;
        state.w102 = state.w99 | state.w97;
        state.w26 = state.w97 & state.w104;
        state.w75 = state.w152 & ~state.w75;
        state.w75 = state.w76 ^ state.w75;
        state.w75 = state.w75 ^ state.w138;
        state.w76 = state.w75 & state.w114;
        state.w115 = state.w152 & ~state.w115;
        state.w115 = state.w93 ^ state.w115;
        // This is the second update of w71; the w78 and w79 terms after the w24 block read it.
        state.w71 = state.w115 ^ state.w71;
        state.w115 = state.w71 & ~state.w79;
        state.w93 = state.w79 | state.w71;
        state.w69 = state.w152 & state.w69;
        state.w69 = state.w11 ^ state.w69;
        state.w116 = state.w69 ^ state.w116;
        state.w69 = state.w116 & ~state.w126;
        state.w11 = state.w126 | state.w116;
        state.w122 = state.w31 & state.w122;
        state.w122 = state.w143 ^ state.w122;
        state.w122 = state.w32 | state.w122;
        state.w122 = state.w27 ^ state.w122;
        state.w67 = state.w122 ^ state.w67;
        // w24 accumulates the w67 term. Its only earlier read was in the w20 term near the start.
        // It now drives the w150, w130 and w22 block that ends in updates of w23, w78, w37, w153
        // and w98.
        state.w24 = state.w67 ^ state.w24;
        state.w67 = state.w24 & ~state.w91;
        state.w67 = state.w130 & state.w67;
        state.w27 = state.w24 & ~state.w150;
        state.w27 = state.w130 | state.w27;
        state.w91 = state.w91 ^ state.w24;
        state.w67 = state.w91 ^ state.w67;
        state.w143 = state.w24 & state.w18;
        state.w143 = state.w150 ^ state.w143;
        state.w143 = state.w130 & state.w143;
        state.w146 = state.w24 & ~state.w120;
        state.w146 = state.w100 ^ state.w146;
        state.w28 = state.w130 & state.w146;
        state.w28 = state.w9 ^ state.w28;
        state.w147 = state.w24 & state.w15;
        state.w147 = state.w18 ^ state.w147;
        state.w149 = state.w147 ^ state.w149;
        state.w149 = state.w22 & state.w149;
        state.w147 = state.w77 | state.w24;
        state.w137 = state.w25 | state.w147;
        state.w147 = state.w25 | state.w147;
        state.w147 = state.w24 ^ state.w147;
        state.w110 = state.w24 & ~state.w18;
        state.w110 = state.w151 ^ state.w110;
        state.w70 = state.w130 & state.w110;
        state.w110 = state.w110 & ~state.w130;
        state.w20 = state.w24 & ~state.w9;
        state.w20 = state.w150 ^ state.w20;
        state.w111 = state.w24 & state.w77;
        state.w63 = state.w111 & ~state.w18;
        state.w63 = state.w0 ^ state.w63;
        state.w63 = state.w63 & ~state.w51;
        state.w129 = state.w111 & ~state.w25;
        state.w117 = state.w111 ^ state.w25;
        state.w117 = state.w117 | state.w18;
        state.w117 = state.w111 ^ state.w117;
        state.w117 = state.w51 | state.w117;
        state.w141 = state.w24 & ~state.w120;
        state.w141 = state.w120 ^ state.w141;
        state.w141 = state.w141 & ~state.w130;
        state.w141 = state.w146 ^ state.w141;
        state.w105 = state.w141 ^ state.w105;
        state.w141 = state.w77 ^ state.w24;
        state.w137 = state.w141 ^ state.w137;
        state.w146 = state.w18 & state.w137;
        state.w146 = state.w51 | state.w146;
        state.w137 = state.w18 & ~state.w137;
        state.w66 = state.w25 | state.w141;
        state.w61 = state.w66 | state.w18;
        state.w61 = state.w147 ^ state.w61;
        state.w117 = state.w61 ^ state.w117;
        state.w117 = state.w145 & state.w117;
        state.w66 = state.w66 & ~state.w18;
        state.w61 = state.w24 & ~state.w77;
        state.w84 = state.w61 ^ state.w84;
        state.w84 = state.w84 & ~state.w51;
        state.w147 = state.w61 ^ state.w25;
        state.w61 = state.w24 & ~state.w61;
        state.w61 = state.w25 | state.w61;
        state.w61 = state.w111 ^ state.w61;
        state.w61 = state.w18 & ~state.w61;
        state.w61 = state.w141 ^ state.w61;
        state.w94 = state.w24 & state.w120;
        state.w94 = state.w120 ^ state.w94;
        state.w94 = state.w130 & ~state.w94;
        state.w94 = state.w91 ^ state.w94;
        state.w149 = state.w94 ^ state.w149;
        state.w94 = state.w24 & ~state.w18;
        state.w94 = state.w150 ^ state.w94;
        state.w110 = state.w94 ^ state.w110;
        state.w110 = state.w22 & ~state.w110;
        state.w91 = state.w130 & ~state.w94;
        state.w91 = state.w20 ^ state.w91;
        state.w91 = state.w22 & state.w91;
        state.w20 = state.w24 & ~state.w151;
        state.w20 = state.w151 ^ state.w20;
        state.w64 = state.w20 ^ state.w64;
        state.w64 = state.w22 & ~state.w64;
        state.w64 = state.w28 ^ state.w64;
        state.w64 = state.w89 | state.w64;
        state.w20 = state.w130 & ~state.w20;
        state.w28 = state.w24 & ~state.w100;
        state.w28 = state.w151 ^ state.w28;
        state.w28 = state.w130 | state.w28;
        state.w28 = state.w94 ^ state.w28;
        state.w91 = state.w28 ^ state.w91;
        state.w64 = state.w91 ^ state.w64;
        // w23 is updated only after all its uses as a mask.
        state.w23 = state.w64 ^ state.w23;
        state.w102 = state.w23 & state.w102;
        state.w64 = state.w24 & ~state.w18;
        state.w64 = state.w9 ^ state.w64;
        state.w9 = state.w130 & ~state.w64;
        state.w9 = state.w64 ^ state.w9;
        state.w64 = state.w24 & state.w150;
        state.w64 = state.w151 ^ state.w64;
        state.w151 = state.w130 & state.w64;
        state.w151 = state.w18 ^ state.w151;
        state.w151 = state.w22 & state.w151;
        state.w151 = state.w143 ^ state.w151;
        state.w151 = state.w89 | state.w151;
        state.w27 = state.w64 ^ state.w27;
        state.w110 = state.w27 ^ state.w110;
        state.w151 = state.w110 ^ state.w151;
        state.w78 = state.w151 ^ state.w78;
        // w71 & ~(w71 & ~w78) reduces to w71 & w78.
        state.w151 = state.w71 & ~state.w78;
        state.w110 = state.w71 & ~state.w151;
        state.w93 = state.w151 ^ state.w93;
        state.w93 = state.w93 & ~state.w81;
        state.w93 = state.w78 ^ state.w93;
        state.w27 = state.w79 | state.w151;
        state.w27 = state.w71 ^ state.w27;
        state.w27 = state.w81 | state.w27;
        state.w64 = state.w79 | state.w151;
        state.w143 = state.w151 & ~state.w79;
        state.w91 = state.w78 & ~state.w71;
        state.w28 = state.w79 | state.w91;
        state.w94 = state.w79 | state.w91;
        state.w94 = state.w110 ^ state.w94;
        state.w110 = state.w71 | state.w91;
        state.w28 = state.w110 ^ state.w28;
        state.w28 = state.w81 | state.w28;
        state.w110 = state.w110 & ~state.w79;
        state.w110 = state.w78 ^ state.w110;
        state.w28 = state.w110 ^ state.w28;
        state.w91 = state.w91 & ~state.w79;
        state.w91 = state.w151 ^ state.w91;
        state.w96 = state.w91 ^ state.w96;
        state.w91 = state.w71 | state.w78;
        state.w115 = state.w91 ^ state.w115;
        state.w91 = state.w81 & ~state.w115;
        state.w91 = state.w78 ^ state.w91;
        state.w27 = state.w115 ^ state.w27;
        state.w115 = state.w78 ^ state.w79;
        state.w151 = state.w115 | state.w81;
        state.w151 = state.w143 ^ state.w151;
        state.w115 = state.w115 | state.w81;
        state.w115 = state.w94 ^ state.w115;
        state.w94 = state.w78 ^ state.w71;
        state.w64 = state.w94 ^ state.w64;
        state.w82 = state.w64 ^ state.w82;
        state.w64 = state.w24 & state.w15;
        state.w20 = state.w64 ^ state.w20;
        state.w20 = state.w22 & state.w20;
        state.w20 = state.w67 ^ state.w20;
        state.w20 = state.w20 & ~state.w89;
        state.w20 = state.w105 ^ state.w20;
        state.w37 = state.w20 ^ state.w37;
        // The last w37 update is paired here with the w38 and w40 values already updated. w20 and
        // w105 receive the same w37 & ~w38, and w67, w64 and w110 all receive w37 & w38.
        state.w20 = state.w37 & ~state.w38;
        state.w105 = state.w37 & ~state.w38;
        state.w67 = state.w37 & state.w38;
        state.w64 = state.w37 & state.w38;
        state.w94 = state.w37 & state.w40;
        state.w143 = state.w38 ^ state.w37;
        state.w143 = state.w40 & state.w143;
        state.w110 = state.w37 & state.w38;
        state.w15 = state.w24 & state.w15;
        state.w15 = state.w100 ^ state.w15;
        state.w70 = state.w15 ^ state.w70;
        state.w70 = state.w22 & ~state.w70;
        state.w70 = state.w9 ^ state.w70;
        state.w70 = state.w70 & ~state.w89;
        state.w70 = state.w149 ^ state.w70;
        state.w153 = state.w70 ^ state.w153;
        state.w70 = state.w77 & ~state.w24;
        state.w149 = state.w70 | state.w24;
        state.w9 = state.w149 & ~state.w25;
        state.w9 = state.w77 ^ state.w9;
        state.w66 = state.w9 ^ state.w66;
        state.w146 = state.w66 ^ state.w146;
        state.w117 = state.w146 ^ state.w117;
        // w117 is XORed with w29 before w114 combines with it.
        state.w117 = state.w117 ^ state.w29;
        state.w146 = state.w114 | state.w117;
        state.w66 = state.w117 & ~state.w114;
        state.w15 = state.w114 | state.w117;
        state.w100 = state.w117 & ~state.w114;
        state.w137 = state.w9 ^ state.w137;
        state.w149 = state.w149 & ~state.w25;
        state.w149 = state.w149 & ~state.w18;
        state.w149 = state.w129 ^ state.w149;
        state.w149 = state.w145 & ~state.w149;
        state.w7 = state.w70 ^ state.w7;
        state.w7 = state.w7 | state.w18;
        state.w7 = state.w25 ^ state.w7;
        state.w7 = state.w51 | state.w7;
        state.w129 = state.w25 | state.w70;
        state.w129 = state.w77 ^ state.w129;
        state.w120 = state.w18 & state.w129;
        state.w120 = state.w147 ^ state.w120;
        state.w120 = state.w120 & ~state.w51;
        state.w120 = state.w61 ^ state.w120;
        state.w129 = state.w129 & ~state.w18;
        state.w129 = state.w141 ^ state.w129;
        state.w7 = state.w129 ^ state.w7;
        state.w129 = state.w70 & ~state.w25;
        state.w129 = state.w70 ^ state.w129;
        state.w129 = state.w18 & state.w129;
        state.w129 = state.w0 ^ state.w129;
        state.w63 = state.w129 ^ state.w63;
        state.w63 = state.w145 & ~state.w63;
        state.w63 = state.w120 ^ state.w63;
        // w98 accumulates. The final statements leave the combinations of w98 and w99 in w63,
        // w120, w129, w0 and w61, where they stay in the state when the method returns.
        state.w98 = state.w63 ^ state.w98;
        state.w63 = state.w98 & ~state.w99;
        state.w120 = state.w99 ^ state.w98;
        state.w129 = state.w98 & ~state.w99;
        state.w0 = state.w98 & state.w99;
        state.w61 = state.w98 & state.w99;
        // w141 holds w77 ^ w24 and w70 holds w77 & ~w24, so w14 ends as (w77 ^ w24) ^ (w25 | (w77
        // & ~w24)).
        state.w14 = state.w25 | state.w70;
        state.w14 = state.w141 ^ state.w14;
    }

}
