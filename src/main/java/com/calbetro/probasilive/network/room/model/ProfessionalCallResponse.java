/*
 * Gathers into one read-only shape the fields for call setup (app id, channel name, tokens, caller
 * and receiver ids and uids), the two parties' CallUserDetails, billing figures (host benefit,
 * remaining credits, total minutes and total spend), status text, a message and a list of
 * CallRequestItem entries. Any field that is not filled keeps its default, which is null for
 * objects and boxed numbers and false for success.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class ProfessionalCallResponse {

    @StringAlias("agora_app_id")
    private String agoraAppId;

    @StringAlias("agora_channel_name")
    private String agoraChannelName;

    /**
     * Three token fields exist, agoraToken, callerToken and receiverToken, and nothing here
     * selects among them, so that choice is left to the caller.
     */
    @StringAlias("agora_token")
    private String agoraToken;

    /**
     * callStatus and status are separate strings under call_status and status, and neither is
     * derived from the other.
     */
    @StringAlias("call_status")
    private String callStatus;

    @StringAlias("caller_details")
    private CallUserDetails callerDetails;

    @StringAlias("caller_id")
    private String callerId;

    @StringAlias("caller_token")
    private String callerToken;

    @StringAlias("caller_uid")
    private String callerUid;

    /**
     * hostBenefit, remainingCredits and totalSpend are boxed Double and totalMin is a boxed
     * Integer, so each can be null, and unboxing one, as in double d = getRemainingCredits(), then
     * throws NullPointerException.
     */
    @StringAlias("host_benefit")
    private Double hostBenefit;

    @StringAlias("message")
    private String message;

    @StringAlias("receiver_details")
    private CallUserDetails receiverDetails;

    @StringAlias("receiver_id")
    private String receiverId;

    @StringAlias("receiver_token")
    private String receiverToken;

    @StringAlias("receiver_uid")
    private String receiverUid;

    @StringAlias("remaining_credits")
    private Double remainingCredits;

    @StringAlias("request_id")
    private String requestId;

    @StringAlias("requests")
    private List<CallRequestItem> requests;

    @StringAlias("status")
    private String status;

    /**
     * Primitive, so it reads false rather than null when unset, unlike the boxed numbers above.
     */
    @StringAlias("success")
    private boolean success;

    @StringAlias("total_min")
    private Integer totalMin;

    @StringAlias("total_spend")
    private Double totalSpend;

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public String getAgoraChannelName() {
        return agoraChannelName;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public CallUserDetails getCallerDetails() {
        return callerDetails;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getCallerToken() {
        return callerToken;
    }

    public String getCallerUid() {
        return callerUid;
    }

    public Double getHostBenefit() {
        return hostBenefit;
    }

    public String getMessage() {
        return message;
    }

    public CallUserDetails getReceiverDetails() {
        return receiverDetails;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverToken() {
        return receiverToken;
    }

    public String getReceiverUid() {
        return receiverUid;
    }

    public Double getRemainingCredits() {
        return remainingCredits;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Returns the stored list, or null when it was never set; check before iterating.
     */
    public List<CallRequestItem> getRequests() {
        return requests;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTotalMin() {
        return totalMin;
    }

    public Double getTotalSpend() {
        return totalSpend;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One call request entry with its own channel, tokens, party details, status and creation
     * time; its id is a String, and all its fields are read-only.
     */
    public static class CallRequestItem {

        @StringAlias("agora_channel_name")
        private String agoraChannelName;

        @StringAlias("agora_token")
        private String agoraToken;

        @StringAlias("caller_details")
        private CallUserDetails callerDetails;

        @StringAlias("caller_token")
        private String callerToken;

        @StringAlias("created_at")
        private String createdAt;

        @StringAlias("id")
        private String id;

        @StringAlias("receiver_details")
        private CallUserDetails receiverDetails;

        @StringAlias("receiver_token")
        private String receiverToken;

        @StringAlias("status")
        private String status;

        public String getAgoraChannelName() {
            return agoraChannelName;
        }

        public String getAgoraToken() {
            return agoraToken;
        }

        public CallUserDetails getCallerDetails() {
            return callerDetails;
        }

        public String getCallerToken() {
            return callerToken;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public CallUserDetails getReceiverDetails() {
            return receiverDetails;
        }

        public String getReceiverToken() {
            return receiverToken;
        }

        public String getStatus() {
            return status;
        }
    }
}
