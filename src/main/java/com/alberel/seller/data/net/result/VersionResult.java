/*
 * Holds one version record as plain fields, each with a getter and a void setter. Unlike the other
 * results here, the setters do not chain; int fields default to 0 and string fields to null until
 * assigned.
 */
package com.alberel.seller.data.net.result;

public class VersionResult {

    private int id;
    private String appCode;
    private String appName;
    /**
     * latestVersion and supportVersion are ints, so they compare by numeric value; for example, 10
     * is greater than 9.
     */
    private int latestVersion;
    private int supportVersion;
    /**
     * preVersion and lastVersion are strings, so compareTo orders them character by character; for
     * example, "10" sorts before "9" because '1' precedes '9'.
     */
    private String preVersion;
    private String lastVersion;
    private String forceHints;
    private String updateHints;
    /**
     * crtTm and updtTm are kept as raw strings, and nothing here parses them.
     */
    private String crtTm;
    private String updtTm;
    private String crtUser;
    private String updtUser;

    /**
     * apiVersion is a String, unlike the int latestVersion and supportVersion.
     */
    private String apiVersion;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getSupportVersion() {
        return supportVersion;
    }

    public void setSupportVersion(int supportVersion) {
        this.supportVersion = supportVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getForceHints() {
        return forceHints;
    }

    public void setForceHints(String forceHints) {
        this.forceHints = forceHints;
    }

    public String getUpdateHints() {
        return updateHints;
    }

    public void setUpdateHints(String updateHints) {
        this.updateHints = updateHints;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPreVersion() {
        return preVersion;
    }

    public void setPreVersion(String preVersion) {
        this.preVersion = preVersion;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
    }

    public String getUpdtTm() {
        return updtTm;
    }

    public void setUpdtTm(String updtTm) {
        this.updtTm = updtTm;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public String getUpdtUser() {
        return updtUser;
    }

    public void setUpdtUser(String updtUser) {
        this.updtUser = updtUser;
    }
}
