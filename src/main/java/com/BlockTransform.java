package com;

/**
 * One step of the bit-sliced network, run on the words of a shared {@link CipherState}.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
