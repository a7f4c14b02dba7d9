/*
 * Data holders for two report replies. MyDataResponse splits the figures for a date into target,
 * window, live and audio parts. LiveHistoryResponse holds a month's per-day seconds together with
 * paging and target windows. Fields are public, and each carries its snake_case key in
 * @StringAlias. The private constructor leaves the outer class as a namespace only.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

/** Live-report history and my-data DTOs. */
public final class HistoryModels {

    private HistoryModels() {
    }

    // ── My data ──
    public static class MyDataResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("date") public String date;
        @StringAlias("target") public MyDataTarget target;
        @StringAlias("window") public MyDataWindow window;
        @StringAlias("live") public MyDataLive live;
        @StringAlias("audio") public MyDataAudio audio;
    }

    public static class MyDataTarget {
        @StringAlias("live_hours") public int liveHours;
        @StringAlias("audio_hours") public int audioHours;
        @StringAlias("lives") public int lives;
        @StringAlias("min_minutes") public int minMinutes;
    }

    public static class MyDataWindow {
        @StringAlias("label") public String label;
        @StringAlias("start_day") public int startDay;
        @StringAlias("end_day") public int endDay;
    }

    /**
     * Durations are long seconds and gift totals are strings; converting seconds to hours means
     * dividing by 3600, so 5400 seconds is 1.5 hours.
     */
    public static class MyDataLive {
        @StringAlias("window_seconds") public long windowSeconds;
        @StringAlias("window_lives") public int windowLives;
        @StringAlias("gift_self") public String giftSelf;
        @StringAlias("gift_room") public String giftRoom;
        @StringAlias("pk_seconds") public long pkSeconds;
        @StringAlias("day_seconds") public long daySeconds;
    }

    /**
     * Same shape as MyDataLive, except that audio adds giftSent and has micSeconds where live has
     * pkSeconds, so the two cannot share one class without the extra fields.
     */
    public static class MyDataAudio {
        @StringAlias("window_seconds") public long windowSeconds;
        @StringAlias("window_lives") public int windowLives;
        @StringAlias("gift_self") public String giftSelf;
        @StringAlias("gift_room") public String giftRoom;
        @StringAlias("gift_sent") public String giftSent;
        @StringAlias("mic_seconds") public long micSeconds;
        @StringAlias("day_seconds") public long daySeconds;
    }

    // ── Live report history ──
    public static class LiveHistoryResponse {
        /**
         * Combines a paged list of DayItem rows (page, pageCount, total) with month labels, a
         * totalSeconds sum and a TargetInfo block. None of these values are derived in this class;
         * all of them arrive as sent.
         */
        @StringAlias("success") public boolean success;
        @StringAlias("month") public String month;
        @StringAlias("months") public List<String> months;
        @StringAlias("days") public int days;
        @StringAlias("total_seconds") public long totalSeconds;
        @StringAlias("total") public int total;
        @StringAlias("page") public int page;
        @StringAlias("page_count") public int pageCount;
        @StringAlias("items") public List<DayItem> items;
        @StringAlias("target") public TargetInfo target;
    }

    public static class DayItem {
        @StringAlias("date") public String date;
        @StringAlias("seconds") public long seconds;
    }

    public static class TargetInfo {
        @StringAlias("hours") public int hours;
        @StringAlias("windows") public List<TargetWindow> windows;
    }

    /**
     * Each window spans startDay to endDay, with met and current as plain booleans that the class
     * never computes; one TargetInfo list may hold several windows.
     */
    public static class TargetWindow {
        @StringAlias("start_day") public int startDay;
        @StringAlias("end_day") public int endDay;
        @StringAlias("seconds") public long seconds;
        @StringAlias("met") public boolean met;
        @StringAlias("current") public boolean current;
    }

}
