// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): the layout handed to refresh listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
