package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/**
 * Stand-in for the channel SDK, which no registry serves: named parameters for the SDK's calls.
 */
public class SDKParams extends HashMap<String, Object> {
}
