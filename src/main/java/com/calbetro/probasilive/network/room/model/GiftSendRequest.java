/*
 * Builds the body of a gift-send call from a gift id and a receiver that is either one id string
 * or a list of id strings, held in an Object field. The constructor you pick decides the
 * receiver's shape. Context type and id stay null unless passed to the four-argument constructor
 * or set later through setContext, and quantity starts at 1 until setQuantity changes it.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

// Request model
public class GiftSendRequest {
    /**
     * Gift sending request model
     */
        private Object receiver_id;
        private int gift_id;
        private int quantity = 1; // Default quantity
        private String context_type;
        private String context_id;

        /**
         * Stores the caller's list reference itself as the receiver, so later changes to that list
         * show up here; context stays null.
         */
        public GiftSendRequest(List<String> receiver_id, int gift_id) {
            this.receiver_id = receiver_id;
            this.gift_id = gift_id;
        }

        // Constructor for context-based requests
        public GiftSendRequest(String receiverId, int giftId, String contextType, String contextId) {
            this.receiver_id = receiverId;
            this.gift_id = giftId;
            this.context_type = contextType;
            this.context_id = contextId;
            this.quantity = 1; // default
        }

    /**
     * Single-receiver form without context; quantity keeps its field default of 1.
     */
    public GiftSendRequest(String receiver_id, int gift_id) {
        this.receiver_id = receiver_id;
        this.gift_id = gift_id;
    }

    // Getters
        public Object getReceiverId() {
            return receiver_id;
        }

        public int getGiftId() {
            return gift_id;
        }

    public String getContextType() { return context_type; }

    public String getContextId() { return context_id; }

    // Setters
    public void setContext(String contextType, String contextId) {
        this.context_type = contextType;
        this.context_id = contextId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
