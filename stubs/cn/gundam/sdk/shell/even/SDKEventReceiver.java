package cn.gundam.sdk.shell.even;

/**
 * Stand-in for the channel SDK, which no registry serves: a receiver's methods marked with
 * {@link Subscribe} are answered by UCGameSdk.
 */
public abstract class SDKEventReceiver {
}
