// Stand-in for the VPN SDK (not available here): states of the VPN connection.
package com.anchorfree.hydrasdk.vpnservice;

public enum VPNState {
    IDLE,
    CONNECTING_PERMISSIONS,
    CONNECTING_CREDENTIALS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED
}
