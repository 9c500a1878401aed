// Stand-in for MagicWindow's SDK entry (vendor SDK, not served; its service can't be had here): keeps the configuration, contacts no server.
package cn.magicwindow;

public class MagicWindowSDK {
    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }
}
