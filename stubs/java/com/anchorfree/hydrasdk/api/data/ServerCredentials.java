// Stand-in for the VPN SDK (not available here): the server a session is connected to.
package com.anchorfree.hydrasdk.api.data;

public final class ServerCredentials {
    private final String country;

    public ServerCredentials(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
