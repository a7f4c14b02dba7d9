package com.calbetro.probasilive.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Referral endpoints: the user's own code with invite tracking, and applying
 * another user's code.
 */
public interface ReferralApi {

    /** {@code POST /referral/apply} { code, template_id } */
    @POST("referral/apply")
    Call<ApplyResponse> apply(@Body ApplyBody body);

    /** {@code GET /referral/me} — code, link, credit totals + invitees. */
    @GET("referral/me")
    Call<Mine> mine();

    // ─────────────────── Models ───────────────────

    class Mine {
        public boolean success;
        public String code;
        public String link;
        public boolean enabled;
        public String earned;
        public int invitedTotal;
        public int invitedToday;
        public String rewardInviter;
        public String rewardInvitee;
        public int applyHours;
        public boolean canApply;
        public ReferredBy referredBy;
        public List<Invitee> invitees;
    }

    class Invitee {
        public String id;
        public String name;
        public String avatarUrl;
        public String code;
        public String joinedAt;
        public String reward;
    }

    class ReferredBy {
        public String name;
        public String code;
    }

    /** {@code success} plus a message and the amount credited. */
    class ApplyResponse {
        public boolean success;
        public String message;
        public String reward;
    }

    class ApplyBody {
        public String code;
        /**
         * Boxed Integer so the field can be null when no template applies.
         */
        public Integer template_id;

        /**
         * Leaves template_id null.
         */
        public ApplyBody(String code) { this.code = code; }

        public ApplyBody(String code, int templateId) {
            this.code = code;
            // Zero or negative template ids are stored as null, the same as the one-argument
            // constructor. For example, 0 gives null and 7 gives 7.
            this.template_id = templateId > 0 ? templateId : null;
        }
    }
}
