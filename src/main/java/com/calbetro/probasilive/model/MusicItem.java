/*
 * Describes one audio track: id, title, artist, file path and duration. It also carries two UI
 * flags, one for playlist membership and one for current playback; only the setters change them.
 */
package com.calbetro.probasilive.model;

public class MusicItem {
    private long id;
    private String title;
    private String artist;
    private String filePath;
    private long durationMs;
    private boolean isAddedToPlaylist;
    private boolean isPlaying;

    /**
     * All fields keep Java defaults: null strings, zero id and duration, and both flags false.
     */
    public MusicItem() {
    }

    public MusicItem(long id, String title, String artist, String filePath, long durationMs) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.filePath = filePath;
        this.durationMs = durationMs;
        // These assignments repeat the defaults, so a new track always starts out of the playlist
        // and not playing.
        this.isAddedToPlaylist = false;
        this.isPlaying = false;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public boolean isAddedToPlaylist() {
        return isAddedToPlaylist;
    }

    public void setAddedToPlaylist(boolean addedToPlaylist) {
        isAddedToPlaylist = addedToPlaylist;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
