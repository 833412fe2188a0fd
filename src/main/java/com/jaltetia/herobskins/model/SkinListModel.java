/*
 * Carries one skin entry: an image id that is used to build an asset filename, reward and favorite
 * flags, three counters and a number, with plain getters and setters and no validation. Its fields
 * are only a String, ints and booleans, so a whole instance can go through Java serialization.
 */
package com.jaltetia.herobskins.model;

import java.io.Serializable;

public class SkinListModel implements Serializable {

    private String image_id;
    private boolean isReward;
    private int views;
    private int downloads;
    private int starts;
    private boolean isFavorite;
    private int number;

    public SkinListModel() {
    }

    /**
     * The arguments come in a different order from the field declarations: the three counters come
     * first, then isReward, isFavorite and finally number.
     */
    public SkinListModel(String image_id, int views, int downloads, int starts, boolean isReward, boolean isFavorite, int number) {
        this.image_id = image_id;
        this.views = views;
        this.downloads = downloads;
        this.starts = starts;
        this.isReward = isReward;
        this.isFavorite = isFavorite;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getStarts() {
        return starts;
    }

    public void setStarts(int starts) {
        this.starts = starts;
    }

    public boolean isReward() {
        return isReward;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

}
