// Stand-in for Xiaomi MiPush's LoggerInterface (vendor jar, not served): the app's logger implements it.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
