// Stand-in for the VPN SDK (not available here): error from the VPN tunnel, with a code.
package com.anchorfree.hydrasdk.exceptions;

public class VPNException extends HydraException {
    private final int code;

    public VPNException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
