package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the channel SDK, which no registry serves.
 */
public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
