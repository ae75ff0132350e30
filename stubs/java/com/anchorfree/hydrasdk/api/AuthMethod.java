// Stand-in for the VPN SDK (not available here): how the app logs in.
package com.anchorfree.hydrasdk.api;

public final class AuthMethod {
    private AuthMethod() {
    }

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
