package cn.sirius.nga;

/**
 * Stand-in for the channel's ad network, which no registry serves: hands out the one NGASDK.
 */
public class NGASDKFactory {
    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
