/*
 * A plain Serializable value object: one boolean and seven strings, each with a setter and a
 * getter and no checks. Being Serializable lets it travel as an Intent extra. Any field never set
 * reads back as false or null, and every string holds text ready to show, not a number.
 */
package app.speedtest;

import java.io.Serializable;

/**
 * What SpeedTestActivity measured and found, handed to ConnectedVPNInfoActivity.
 */
public class SpeedTestResult implements Serializable {

    /**
     * Stays false until setConnected is called.
     */
    private boolean connected;
    private String encryption;
    private String ipVisibility;
    private String privacyStatus;
    private String securityScore;
    /**
     * Download time and both speeds are text, so units and formatting are up to whoever fills
     * them; nothing here parses or compares them.
     */
    private String downloadTime;
    private String downloadSpeed;
    private String uploadSpeed;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setIpVisibility(String ipVisibility) {
        this.ipVisibility = ipVisibility;
    }

    public String getIpVisibility() {
        return ipVisibility;
    }

    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public String getPrivacyStatus() {
        return privacyStatus;
    }

    public void setSecurityScore(String securityScore) {
        this.securityScore = securityScore;
    }

    public String getSecurityScore() {
        return securityScore;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }
}
