// Stand-in for FlycoTabLayout 2.x's OnTabSelectListener under its ProGuard name (not served by Maven Central): a = select, b = reselect.
package com.flyco.tablayout.a;

public interface b {
    void a(int position);

    void b(int position);
}
