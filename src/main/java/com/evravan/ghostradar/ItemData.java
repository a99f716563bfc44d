package com.evravan.ghostradar;

/**
 * Plain holder with no checks; strings stay null and the rating stays 0 until they are set.
 */
public class ItemData {
    private String email;
    private String name;
    private String note;
    private int rating;
    private String url;

    public String getUrl() {
        return this.url;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRating() {
        return this.rating;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }
}
