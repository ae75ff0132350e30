// Stand-in for the VPN SDK (not available here): base SDK error.
package com.anchorfree.hydrasdk.exceptions;

public class HydraException extends Exception {
    public HydraException(String message) {
        super(message);
    }
}
