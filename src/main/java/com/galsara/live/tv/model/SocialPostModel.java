/*
 * Holds one post: its id, text, location, date and author profile id, plus a list of media
 * strings. It has a public no-argument constructor and getter/setter pairs for Firestore mapping.
 * Unlike the other model classes it is not Parcelable, so it cannot be put into a Bundle as a
 * Parcelable.
 */
package com.galsara.live.tv.model;

import java.util.List;

public class SocialPostModel {
    /**
     * Every value is a plain string, including date, so the callers must parse it.
     */
    private String postId, postText, location, date, profileId;
    private List<String> mediaList;

    /**
     * Needed by Firestore mapping; fields the document lacks stay null.
     */
    public SocialPostModel() {
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getMediaList() {
        return mediaList;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostText() {
        return postText;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaList(List<String> mediaList) {
        this.mediaList = mediaList;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * The media list is stored by reference, not copied.
     */
    public SocialPostModel(String postId, String postText, String location, String date,
                           String profileId, List<String> mediaList) {
        this.postId = postId;
        this.postText = postText;
        this.location = location;
        this.date = date;
        this.profileId = profileId;
        this.mediaList = mediaList;
    }
}
