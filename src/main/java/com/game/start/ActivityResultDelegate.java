package com.game.start;

/**
 * Kept by GameActivity.setActivityResultDelegate; nothing calls a method on it yet.
 */
public interface ActivityResultDelegate {
}
