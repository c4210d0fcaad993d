/*
 * Holds one movie record in which nearly every field is a list of strings, plus two single strings
 * and one boolean. The public no-argument constructor and getter/setter pairs let Firestore map
 * documents into it, and Parcelable lets it move between components. Parcel order does not follow
 * declaration order: searchTerm comes first, then eleven lists, then seasonName, then the boolean
 * as a byte. The Parcel constructor, writeToParcel and the all-arguments constructor all use that
 * same order. MovieAdapter reads the first element of contentId to find the thumbnail, so
 * contentId must be non-empty for any record that is displayed.
 */
package com.galsara.live.tv.model;

import app.session.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MovieModel implements Parcelable {
    /**
     * Android finds the unparcelling factory through the static field named CREATOR.
     */
    public static final Creator<MovieModel> CREATOR = new ParcelCreatorFactory(13);
    private List<String> category;
    /**
     * MovieAdapter uses only index 0 of this list, as a storage key for the thumbnail.
     */
    private List<String> contentId;
    private String searchTerm;
    private List<String> dateDuration;
    private List<String> freePaid;
    /**
     * A primitive, so it stays false whenever it is never set.
     */
    private boolean educationVideo;
    private List<String> movieTitle;
    private List<String> movieUrl;
    private List<String> revenue;
    private String seasonName;
    private List<String> shortDesc;
    private List<String> topicTag;
    private List<String> uploaderPhone;
    private List<String> views;

    /**
     * Required by Firestore mapping; fields missing from a document stay null, or false for the
     * boolean.
     */
    public MovieModel() {
    }

    public List<String> getCategory() {
        return category;
    }

    public List<String> getContentId() {
        return contentId;
    }

    public List<String> getDateDuration() {
        return dateDuration;
    }

    public List<String> getFreePaid() {
        return freePaid;
    }

    public List<String> getMovieTitle() {
        return movieTitle;
    }

    public List<String> getMovieUrl() {
        return movieUrl;
    }

    public List<String> getRevenue() {
        return revenue;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public List<String> getShortDesc() {
        return shortDesc;
    }

    public List<String> getTopicTag() {
        return topicTag;
    }

    public List<String> getUploaderPhone() {
        return uploaderPhone;
    }

    public List<String> getViews() {
        return views;
    }

    /**
     * The "is" prefix is the boolean getter form that bean-style mapping recognises for the
     * property educationVideo.
     */
    public boolean isEducationVideo() {
        return educationVideo;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setContentId(List<String> contentId) {
        this.contentId = contentId;
    }

    public void setDateDuration(List<String> dateDuration) {
        this.dateDuration = dateDuration;
    }

    public void setEducationVideo(boolean educationVideo) {
        this.educationVideo = educationVideo;
    }

    public void setFreePaid(List<String> freePaid) {
        this.freePaid = freePaid;
    }

    public void setMovieTitle(List<String> movieTitle) {
        this.movieTitle = movieTitle;
    }

    public void setMovieUrl(List<String> movieUrl) {
        this.movieUrl = movieUrl;
    }

    public void setRevenue(List<String> revenue) {
        this.revenue = revenue;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setShortDesc(List<String> shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setTopicTag(List<String> topicTag) {
        this.topicTag = topicTag;
    }

    public void setUploaderPhone(List<String> uploaderPhone) {
        this.uploaderPhone = uploaderPhone;
    }

    public void setViews(List<String> views) {
        this.views = views;
    }

    /**
     * Each read must match the write at the same step in writeToParcel. For example, reading
     * seasonName before freePaid would try to decode a list as a string.
     */
    public MovieModel(Parcel in) {
        searchTerm = in.readString();
        movieTitle = in.createStringArrayList();
        topicTag = in.createStringArrayList();
        category = in.createStringArrayList();
        dateDuration = in.createStringArrayList();
        shortDesc = in.createStringArrayList();
        contentId = in.createStringArrayList();
        uploaderPhone = in.createStringArrayList();
        movieUrl = in.createStringArrayList();
        views = in.createStringArrayList();
        revenue = in.createStringArrayList();
        freePaid = in.createStringArrayList();
        seasonName = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 written below.
        educationVideo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchTerm);
        dest.writeStringList(movieTitle);
        dest.writeStringList(topicTag);
        dest.writeStringList(category);
        dest.writeStringList(dateDuration);
        dest.writeStringList(shortDesc);
        dest.writeStringList(contentId);
        dest.writeStringList(uploaderPhone);
        dest.writeStringList(movieUrl);
        dest.writeStringList(views);
        dest.writeStringList(revenue);
        dest.writeStringList(freePaid);
        dest.writeString(seasonName);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (educationVideo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * The parameters follow the parcel order rather than the field declaration order, so
     * positional callers must pass searchTerm first and educationVideo last.
     */
    public MovieModel(String searchTerm, List<String> movieTitle, List<String> topicTag,
                      List<String> category, List<String> dateDuration, List<String> shortDesc,
                      List<String> contentId, List<String> uploaderPhone, List<String> movieUrl,
                      List<String> views, List<String> revenue, List<String> freePaid,
                      String seasonName, boolean educationVideo) {
        this.searchTerm = searchTerm;
        this.movieTitle = movieTitle;
        this.topicTag = topicTag;
        this.category = category;
        this.dateDuration = dateDuration;
        this.shortDesc = shortDesc;
        this.contentId = contentId;
        this.uploaderPhone = uploaderPhone;
        this.movieUrl = movieUrl;
        this.views = views;
        this.revenue = revenue;
        this.freePaid = freePaid;
        this.seasonName = seasonName;
        this.educationVideo = educationVideo;
    }
}
