/*
 * A plain holder for one grid app's fields, all strings that stay null until set. Name, store link
 * and arrange id have getters and setters. Account number and attachment have setters only.
 */
package com.beltevan.profilevisitor.helpers;

/**
 * One app of the start screen's grid, as read from the apps JSON.
 */
public class AppItem {

    String appName;
    String storeLink;
    String arrangeId;
    String accountNo;
    String attachment;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
