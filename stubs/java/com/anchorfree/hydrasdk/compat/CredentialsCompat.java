// Stand-in for the VPN SDK (not available here): reads fields of ServerCredentials.
package com.anchorfree.hydrasdk.compat;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;

public final class CredentialsCompat {
    private CredentialsCompat() {
    }

    public static String getServerCountry(ServerCredentials credentials) {
        return credentials.getCountry();
    }
}
