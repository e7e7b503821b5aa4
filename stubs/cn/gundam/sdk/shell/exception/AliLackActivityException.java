package cn.gundam.sdk.shell.exception;

/**
 * Stand-in for the channel SDK, which no registry serves: thrown when no activity is given.
 */
public class AliLackActivityException extends Exception {
}
