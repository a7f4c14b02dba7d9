/*
 * Groups the message shapes used for diamond withdrawal as public nested classes with public
 * fields and no behaviour. They cover an info reply carrying limits, rates, payment methods and
 * live-time targets, a request body, the reply to a request, a list of past requests and a
 * transfer reply. Being final with a private constructor, WithdrawModels cannot be created or
 * subclassed and acts only as a namespace.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

public final class WithdrawModels {

    /**
     * Blocks instantiation, since only the nested classes carry data.
     */
    private WithdrawModels() {}

    public static class InfoResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("enabled") public boolean enabled;
        @StringAlias("currency") public String currency;
        /**
         * Primitive, so it reads 0 when never set, whereas needsLiveType is a boxed Boolean and
         * can stay null, which keeps "absent" apart from false.
         */
        @StringAlias("min_diamonds") public long minDiamonds;
        @StringAlias("needs_live_type") public Boolean needsLiveType;
        @StringAlias("host_live_types") public List<String> hostLiveTypes;
        /**
         * Balances are text here even though minDiamonds is a long, so comparing the two needs
         * parsing first.
         */
        @StringAlias("balance") public String balance;
        @StringAlias("type_balances") public TypeBalances typeBalances;
        @StringAlias("items") public List<RateItem> items;
        @StringAlias("methods") public List<PaymentMethod> methods;
        @StringAlias("live_target") public LiveTarget liveTarget;
    }

    public static class TypeBalances {
        @StringAlias("video") public String video;
        @StringAlias("audio") public String audio;
    }

    /**
     * Progress for one live type, used for both the video and audio slots of LiveTarget; seconds
     * is a long, while hours and lives are ints.
     */
    public static class LiveTargetKind {
        @StringAlias("hours") public int hours;
        @StringAlias("lives") public int lives;
        @StringAlias("seconds") public long seconds;
        @StringAlias("met") public boolean met;
        @StringAlias("target_lives") public int targetLives;
    }

    /**
     * doneSeconds counts seconds while minMinutes counts minutes, so comparing them needs a
     * conversion, for example 30 minutes equals 1800 seconds.
     */
    public static class LiveTarget {
        @StringAlias("enabled") public boolean enabled;
        @StringAlias("hours") public int hours;
        @StringAlias("window_label") public String windowLabel;
        @StringAlias("done_seconds") public long doneSeconds;
        @StringAlias("met") public boolean met;
        @StringAlias("min_minutes") public int minMinutes;
        @StringAlias("requests_allowed") public int requestsAllowed;
        /**
         * requestsUsed and requestsAllowed are plain counters; nothing in this class limits one by
         * the other.
         */
        @StringAlias("requests_used") public int requestsUsed;
        @StringAlias("already_requested") public boolean alreadyRequested;
        @StringAlias("video") public LiveTargetKind video;
        @StringAlias("audio") public LiveTargetKind audio;
    }

    /**
     * Pairs a diamond count with an amount, both as whole-number longs, so neither can hold a
     * fraction.
     */
    public static class RateItem {
        @StringAlias("diamonds") public long diamonds;
        @StringAlias("amount") public long amount;
    }

    public static class PaymentMethod {
        @StringAlias("id") public int id;
        @StringAlias("name") public String name;
        @StringAlias("logoUrl") public String logoUrl;
        @StringAlias("hint") public String hint;
    }

    public static class WithdrawRequestBody {
        @StringAlias("diamonds") public long diamonds;
        /**
         * The method is a String, even though PaymentMethod exposes both an int id and a String
         * name.
         */
        @StringAlias("method") public String method;
        @StringAlias("account_number") public String accountNumber;
        @StringAlias("account_name") public String accountName;
        @StringAlias("live_type") public String liveType;
    }

    public static class RequestResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("id") public String id;
        @StringAlias("amount") public String amount;
        @StringAlias("currency") public String currency;
        /**
         * Here diamonds is a long, while HistoryItem keeps the same key as a String.
         */
        @StringAlias("diamonds") public long diamonds;
    }

    public static class HistoryResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("requests") public List<HistoryItem> requests;
    }

    public static class HistoryItem {
        @StringAlias("id") public String id;
        /**
         * Held as a String, unlike the long in RequestResponse, so numeric use needs parsing.
         */
        @StringAlias("diamonds") public String diamonds;
        @StringAlias("status") public String status;
        @StringAlias("amount") public String amount;
        @StringAlias("currency") public String currency;
        @StringAlias("account_number") public String accountNumber;
        @StringAlias("note") public String note;
        @StringAlias("created_at") public String createdAt;
        @StringAlias("live_type") public String liveType;
    }

    /**
     * All three amounts are strings, so callers parse them before doing any arithmetic.
     */
    public static class TransferResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("transferred") public String transferred;
        @StringAlias("topup_balance") public String topupBalance;
        @StringAlias("balance") public String balance;
    }
}
