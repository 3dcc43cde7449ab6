// Stand-in for the transvod native player's decoded frame (com.yy.transvod.transvod.AVframe): its data, which
// freeData lets go of.
package com.yy.transvod.transvod;

public class AVframe {
    public byte[] data;

    public void freeData() {
        data = null;
    }
}
