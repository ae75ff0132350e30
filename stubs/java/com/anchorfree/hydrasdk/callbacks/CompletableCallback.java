// Stand-in for the VPN SDK (not available here): end of an asynchronous SDK call with no result.
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface CompletableCallback {
    void complete();

    void error(HydraException e);
}
