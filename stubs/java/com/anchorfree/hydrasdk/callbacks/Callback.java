// Stand-in for the VPN SDK (not available here): result of an asynchronous SDK call.
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface Callback<T> {
    void success(T result);

    void failure(HydraException e);
}
