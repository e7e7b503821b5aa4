package com.gartevan.union.listener;

/**
 * Told by the channel SDK that the player has confirmed leaving the game.
 */
public interface ExitCallback {
    void exitGame();
}
