/*
 * Holds one record made of five string lists (channel names, channel URLs, locations, reporters
 * and verified users) and five strings (push, push message, latest version, update status and
 * update message). The public no-argument constructor and getter/setter pairs let Firestore map a
 * document into it, and Parcelable lets it be passed between components. The Parcel constructor
 * reads the five lists first and then the five strings, mirroring writeToParcel; this differs from
 * declaration order, where latestVersion comes first. The all-arguments constructor uses the same
 * parcel order.
 */
package com.galsara.live.tv.model;

import app.session.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsModel implements Parcelable {
    /**
     * Android finds the unparcelling factory through the static field named CREATOR.
     */
    public static final Creator<NewsModel> CREATOR = new ParcelCreatorFactory(14);
    private List<String> channelNameList;
    private List<String> channelUrlsList;
    /**
     * All five values are plain strings; any meaning given to particular values is decided by the
     * callers.
     */
    private String latestVersion, push, pushMessage, updateStatus, updateMessage;
    private List<String> locationList;
    private List<String> reporterList;
    private List<String> verifiedUsers;

    /**
     * Firestore mapping needs this constructor; fields absent from the document stay null.
     */
    public NewsModel() {
    }

    public List<String> getChannelNameList() {
        return channelNameList;
    }

    public List<String> getChannelUrlsList() {
        return channelUrlsList;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    public String getPush() {
        return push;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public List<String> getReporterList() {
        return reporterList;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public List<String> getVerifiedUsers() {
        return verifiedUsers;
    }

    public void setChannelNameList(List<String> channelNameList) {
        this.channelNameList = channelNameList;
    }

    public void setChannelUrlsList(List<String> channelUrlsList) {
        this.channelUrlsList = channelUrlsList;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setReporterList(List<String> reporterList) {
        this.reporterList = reporterList;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setVerifiedUsers(List<String> verifiedUsers) {
        this.verifiedUsers = verifiedUsers;
    }

    /**
     * The five lists come first, in the same order as writeToParcel; each list written as null
     * reads back as null.
     */
    public NewsModel(Parcel in) {
        channelNameList = in.createStringArrayList();
        channelUrlsList = in.createStringArrayList();
        locationList = in.createStringArrayList();
        reporterList = in.createStringArrayList();
        verifiedUsers = in.createStringArrayList();
        // The strings follow in the written order: push, pushMessage, latestVersion, updateStatus,
        // updateMessage.
        push = in.readString();
        pushMessage = in.readString();
        latestVersion = in.readString();
        updateStatus = in.readString();
        updateMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor, or every later value will land
        // in the wrong field.
        dest.writeStringList(channelNameList);
        dest.writeStringList(channelUrlsList);
        dest.writeStringList(locationList);
        dest.writeStringList(reporterList);
        dest.writeStringList(verifiedUsers);
        dest.writeString(push);
        dest.writeString(pushMessage);
        dest.writeString(latestVersion);
        dest.writeString(updateStatus);
        dest.writeString(updateMessage);
    }

    @Override
    public int describeContents() {
        // Zero because nothing but strings and string lists is written.
        return 0;
    }

    /**
     * The parameters follow the parcel order, with latestVersion eighth rather than first as in
     * the field declarations. Lists are stored by reference.
     */
    public NewsModel(List<String> channelNameList, List<String> channelUrlsList,
                     List<String> locationList, List<String> reporterList,
                     List<String> verifiedUsers, String push, String pushMessage,
                     String latestVersion, String updateStatus, String updateMessage) {
        this.channelNameList = channelNameList;
        this.channelUrlsList = channelUrlsList;
        this.locationList = locationList;
        this.reporterList = reporterList;
        this.verifiedUsers = verifiedUsers;
        this.push = push;
        this.pushMessage = pushMessage;
        this.latestVersion = latestVersion;
        this.updateStatus = updateStatus;
        this.updateMessage = updateMessage;
    }
}
