// Stand-in for the short-drama SDK, which is not served: its widgets show a placeholder page.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    boolean canBackPress();

    void backRefresh();

    void destroy();
}
