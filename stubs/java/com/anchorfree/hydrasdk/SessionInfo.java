// Stand-in for the VPN SDK (not available here): the current VPN session.
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;

public final class SessionInfo {
    private final ServerCredentials credentials;

    SessionInfo(ServerCredentials credentials) {
        this.credentials = credentials;
    }

    public ServerCredentials getCredentials() {
        return credentials;
    }
}
