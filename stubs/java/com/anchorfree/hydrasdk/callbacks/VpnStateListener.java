// Stand-in for the VPN SDK (not available here): VPN state changes and errors.
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

public interface VpnStateListener {
    void vpnStateChanged(VPNState state);

    void vpnError(HydraException e);
}
