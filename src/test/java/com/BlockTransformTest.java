/*
 * Checks four BlockTransform implementations, each built over a CipherState, by reading every word
 * of that state through reflection; the byte arrays are not looked at. One test runs each
 * transform on all 64 bit lanes at once and again on each lane alone, and requires the same words
 * both ways. Another requires a second call to change the state further. The last checks
 * equalities between named words after one call, and that x75 is carried from one
 * BitsliceBlockTransform run into the next.
 */
package com;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BlockTransformTest {

    /**
     * Read once, so every array from words shares one field order. getLong and setLong need each
     * field to hold a long.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();
    /**
     * LinkedHashMap keeps insertion order, so the transforms run and fail in the order listed.
     * Each function builds a fresh transform over the state it is given, passing 0 where a byte
     * argument is taken.
     */
    private static final Map<String, Function<CipherState, BlockTransform>> TRANSFORMS = new LinkedHashMap<>();

    static {
        TRANSFORMS.put("SliceCipher", state -> new SliceCipher(state, (byte) 0));
        TRANSFORMS.put("BitsliceBlockTransform", BitsliceBlockTransform::new);
        TRANSFORMS.put("BlockTransform2", state -> new BlockTransform2(state, (byte) 0));
        TRANSFORMS.put("RoundFunction", state -> new RoundFunction(state, (byte) 0));
    }

    @Test
    public void eachBitLaneIsComputedOnItsOwn() throws Exception {
        for (Map.Entry<String, Function<CipherState, BlockTransform>> transform : TRANSFORMS.entrySet()) {
            long[] entry = words(randomState());
            CipherState whole = state(entry, -1L);
            // A lane mask of -1L keeps every bit, so this run computes all 64 lanes at once.
            transform.getValue().apply(whole).transform(new byte[16], new byte[16]);

            long[] built = new long[WORDS.length];
            for (int lane = 0; lane < 64; lane++) {
                // 1L << lane keeps only one bit of each word, e.g. lane 3 masks with 8, so this
                // run sees a single lane.
                CipherState single = state(entry, 1L << lane);
                transform.getValue().apply(single).transform(new byte[16], new byte[16]);
                long[] result = words(single);
                for (int i = 0; i < built.length; i++) {
                    // Only bit lane of each single-lane result is ORed in, so after all 64 lanes
                    // built holds each lane as computed alone. Any mixing between lanes makes it
                    // differ from whole.
                    built[i] |= result[i] & (1L << lane);
                }
            }
            assertArrayEquals(transform.getKey(), words(whole), built);
        }
    }

    @Test
    public void aSecondCallStartsFromWhatTheFirstLeft() throws Exception {
        for (Map.Entry<String, Function<CipherState, BlockTransform>> transform : TRANSFORMS.entrySet()) {
            CipherState state = randomState();
            BlockTransform step = transform.getValue().apply(state);
            // Null arrays: these transforms are expected to work from the state alone, and the
            // same object is called twice.
            step.transform(null, null);
            long[] once = words(state);
            step.transform(null, null);
            // Fails if the second call leaves every word just as the first call left it.
            assertFalse(transform.getKey(), Arrays.equals(once, words(state)));
        }
    }

    @Test
    public void resultsHoldWhatTheCommentsState() throws Exception {
        CipherState state = randomState();
        new SliceCipher(state, (byte) 0).transform(null, null);
        // "w20 and w105 are equal, and so are w67, w64 and w110"
        assertEquals(state.w20, state.w105);
        assertEquals(state.w64, state.w67);
        assertEquals(state.w64, state.w110);

        state = randomState();
        new BlockTransform2(state, (byte) 0).transform(null, null);
        // "z holds A & ~e here, so this is A | e"
        assertEquals(state.A | state.e, state.bH);

        state = randomState();
        new RoundFunction(state, (byte) 0).transform(null, null);
        // "w96 and w101 get the same value"
        assertEquals(state.w96, state.w101);

        // "The final value of x75 stays in the state and is read by the next call"
        state = randomState();
        new BitsliceBlockTransform(state).transform(null, null);
        // A copy of the state after one call, with x75 inverted. Both then get one more call from
        // new transforms, and their words must end up differing.
        CipherState flipped = state(words(state), -1L);
        flipped.x75 = ~flipped.x75;
        new BitsliceBlockTransform(state).transform(null, null);
        new BitsliceBlockTransform(flipped).transform(null, null);
        assertFalse(Arrays.equals(words(state), words(flipped)));
    }

    /** Every word from java.util.Random with a fixed seed. */
    private static CipherState randomState() throws IllegalAccessException {
        // Seed 42 gives every call the same starting words, so a failure repeats.
        Random random = new Random(42);
        CipherState state = new CipherState();
        for (Field word : WORDS) {
            word.setLong(state, random.nextLong());
        }
        return state;
    }

    private static long[] words(CipherState state) throws IllegalAccessException {
        long[] values = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            values[i] = WORDS[i].getLong(state);
        }
        return values;
    }

    /** A state of the given words, each masked to the given lanes. */
    private static CipherState state(long[] values, long lanes) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) {
            // values and WORDS come from the same Field array, so index i is the same word in
            // both.
            WORDS[i].setLong(state, values[i] & lanes);
        }
        return state;
    }
}
