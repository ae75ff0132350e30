// Stand-in for the VPN SDK (not available here): error caused by missing network.
package com.anchorfree.hydrasdk.exceptions;

public class NetworkRelatedException extends HydraException {
    public NetworkRelatedException(String message) {
        super(message);
    }
}
