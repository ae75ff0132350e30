// Stand-in for the VPN SDK (not available here): bytes moved while connected.
package com.anchorfree.hydrasdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long outBytes, long inBytes);
}
