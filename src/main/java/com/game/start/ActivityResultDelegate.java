/*
 * Single-method callback whose signature mirrors Activity.onActivityResult: request code, result
 * code and the returned Intent.
 */
package com.game.start;

import android.content.Intent;

/**
 * Kept by GameActivity.setActivityResultDelegate; it receives each activity result that the game
 * gets.
 */
public interface ActivityResultDelegate {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
