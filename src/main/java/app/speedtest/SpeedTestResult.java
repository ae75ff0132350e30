package app.speedtest;

import java.io.Serializable;

/**
 * What SpeedTestActivity measured and found, handed to ConnectedVPNInfoActivity. The activity that
 * fills it and the one that shows it name the same values differently: the setters and getters of
 * one value share a field.
 */
public class SpeedTestResult implements Serializable {

    private boolean connected;
    private String encryption;
    private String ipVisibility;
    private String privacyStatus;
    private String securityScore;
    private String downloadTime;
    private String downloadSpeed;
    private String uploadSpeed;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isSecure() {
        return connected;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getProtocol() {
        return encryption;
    }

    public void setIpVisibility(String ipVisibility) {
        this.ipVisibility = ipVisibility;
    }

    public String getIp() {
        return ipVisibility;
    }

    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public String getProvider() {
        return privacyStatus;
    }

    public void setSecurityScore(String securityScore) {
        this.securityScore = securityScore;
    }

    public String getCountry() {
        return securityScore;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getPing() {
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
