/*
 * Carries three lists of strings (channel names, URLs and qualities) and can be written to and
 * read from a Parcel. Nothing checks that the three lists have the same length. It has no
 * no-argument constructor, so it is built either from explicit lists or from a Parcel.
 */
package com.galsara.live.tv.model;

import app.session.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChannelModelClass implements Parcelable {
    /**
     * Android locates the unparcelling factory through this static field named CREATOR.
     */
    public static final Creator<ChannelModelClass> CREATOR = new ParcelCreatorFactory(12);
    private List<String> channelNameList;
    private List<String> channelUrlsList;
    private List<String> qualityList;

    /**
     * The lists are kept by reference, not copied.
     */
    public ChannelModelClass(List<String> channelNameList, List<String> channelUrlsList, List<String> qualityList) {
        this.channelNameList = channelNameList;
        this.channelUrlsList = channelUrlsList;
        this.qualityList = qualityList;
    }

    public List<String> getChannelNameList() {
        return channelNameList;
    }

    public List<String> getChannelUrlsList() {
        return channelUrlsList;
    }

    public List<String> getQualityList() {
        return qualityList;
    }

    public void setChannelNameList(List<String> channelNameList) {
        this.channelNameList = channelNameList;
    }

    public void setChannelUrlsList(List<String> channelUrlsList) {
        this.channelUrlsList = channelUrlsList;
    }

    public void setQualityList(List<String> qualityList) {
        this.qualityList = qualityList;
    }

    /**
     * The lists are read in the order written: names, URLs, qualities. A list written as null
     * comes back as null.
     */
    public ChannelModelClass(Parcel in) {
        channelNameList = in.createStringArrayList();
        channelUrlsList = in.createStringArrayList();
        qualityList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor above.
        dest.writeStringList(channelNameList);
        dest.writeStringList(channelUrlsList);
        dest.writeStringList(qualityList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
