/*
 * Single-method listener handed one string per call.
 */
package com.game.start;

public interface JniBridge {
    void onJniCall(String str);
}
