// Stand-in for the VPN SDK (not available here): the logged-in user.
package com.anchorfree.hydrasdk.api.response;

public final class User {
}
