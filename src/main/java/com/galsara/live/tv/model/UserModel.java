/*
 * Carries one user's profile, plan and watch-history values as strings and string lists, and lets
 * Android pass them between components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in one fixed sequence: profileId, name, mobileNo, gender, dob, bio, movieList,
 * deviceId, planAmount, validity, uuId, userToken, then watchedMainIds, watchedContentIds and
 * watchedDurationList. Adding, removing or reordering a field on one side and not the other makes
 * every later field read into the wrong slot. The public CREATOR field is what the platform uses
 * to rebuild an instance from a Parcel.
 */
package com.galsara.live.tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.session.ParcelCreatorFactory;

import java.util.List;

public class UserModel implements Parcelable {
    private List<String> movieList;
    private String dob;
    private String name;

    /**
     * Leaves every field null; callers fill it through the setters, and the getters return null
     * for anything not set.
     */
    public UserModel() {
    }

    /**
     * Parameters follow the same order as the parcel layout. The lists are stored by reference, so
     * later changes a caller makes to them are seen through the getters and written by
     * writeToParcel.
     */
    public UserModel(String profileId, String name, String mobileNo, String gender, String dob, String bio, List<String> movieList, String deviceId, String planAmount, String validity, String uuId, String userToken, List<String> watchedMainIds, List<String> watchedContentIds, List<String> watchedDurationList) {
        this.profileId = profileId;
        this.name = name;
        this.mobileNo = mobileNo;
        this.gender = gender;
        this.dob = dob;
        this.bio = bio;
        this.movieList = movieList;
        this.deviceId = deviceId;
        this.planAmount = planAmount;
        this.validity = validity;
        this.uuId = uuId;
        this.userToken = userToken;
        this.watchedMainIds = watchedMainIds;
        this.watchedContentIds = watchedContentIds;
        this.watchedDurationList = watchedDurationList;

    }


    /**
     * Reads values back in exactly the order writeToParcel wrote them; strings and lists written
     * as null come back as null, so a round trip keeps missing values missing.
     */
    public UserModel(Parcel in) {
        profileId = in.readString();
        name = in.readString();
        mobileNo = in.readString();
        gender = in.readString();
        dob = in.readString();
        bio = in.readString();
        movieList = in.createStringArrayList();
        deviceId = in.readString();
        planAmount = in.readString();
        validity = in.readString();
        uuId = in.readString();
        userToken = in.readString();
        watchedMainIds = in.createStringArrayList();
        watchedContentIds = in.createStringArrayList();
        watchedDurationList = in.createStringArrayList();
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public List<String> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<String> movieList) {
        this.movieList = movieList;
    }

    /**
     * Returns 0 because the parcel holds only strings and string lists, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public List<String> getWatchedMainIds() {
        return watchedMainIds;
    }

    public void setWatchedMainIds(List<String> watchedMainIds) {
        this.watchedMainIds = watchedMainIds;
    }

    public List<String> getWatchedContentIds() {
        return watchedContentIds;
    }

    public void setWatchedContentIds(List<String> watchedContentIds) {
        this.watchedContentIds = watchedContentIds;
    }

    public List<String> getWatchedDurationList() {
        return watchedDurationList;
    }

    public void setWatchedDurationList(List<String> watchedDurationList) {
        this.watchedDurationList = watchedDurationList;
    }

    private String planAmount;

    public String getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    private String validity;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    private String uuId;
    private List<String> watchedContentIds;

    private List<String> watchedDurationList;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private String deviceId;
    private String bio;

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    private String profileId;

    public String getMobileNo() {
        return mobileNo;
    }

    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    private String mobileNo;

    /**
     * The platform reads this public static field, which must keep the name CREATOR, to turn a
     * Parcel back into a UserModel; without it the class cannot be read back from an Intent or
     * Bundle.
     */
    public static final Creator<UserModel> CREATOR = new ParcelCreatorFactory(15);
    private List<String> watchedMainIds;

    private String userToken;


    /**
     * Writes all fifteen fields and does not use flags. The order here is the contract the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.profileId);
        dest.writeString(this.name);
        dest.writeString(this.mobileNo);
        dest.writeString(this.gender);
        dest.writeString(this.dob);
        dest.writeString(this.bio);
        // Lists go through writeStringList, which is why the reader uses createStringArrayList at
        // the matching position; swapping either call for a different list method breaks the
        // pairing.
        dest.writeStringList(this.movieList);
        dest.writeString(this.deviceId);
        dest.writeString(this.planAmount);
        dest.writeString(this.validity);
        dest.writeString(this.uuId);
        dest.writeString(this.userToken);
        dest.writeStringList(this.watchedMainIds);
        dest.writeStringList(this.watchedContentIds);
        dest.writeStringList(this.watchedDurationList);
    }
}
