// Stand-in for the VPN SDK (not available here): error reported by the SDK's server.
package com.anchorfree.hydrasdk.exceptions;

public class ApiHydraException extends HydraException {
    private final String content;

    public ApiHydraException(String content) {
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
