package com.calbetro.probasilive.network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Query;
import retrofit2.http.Part;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;

/**
 * The creator/user feed.
 */
public interface FeedApi {

    /**
     * The only visibility values used by Post.visibility and VisibilityBody.
     */
    String PRIVATE = "PRIVATE";
    String PUBLIC = "PUBLIC";

    /** GET feed/posts?tab=&before=<postId> */
    @GET("feed/posts")
    Call<PostsResponse> posts(@Query("tab") String tab, @Query("before") String before);

    /** POST feed/posts (multipart) → the created post. */
    @Multipart
    @POST("feed/posts")
    Call<PostResponse> create(@Part("text") RequestBody text,
                                 @Part("visibility") RequestBody visibility,
                                 @Part List<MultipartBody.Part> images);

    /** DELETE feed/posts/{id} */
    @DELETE("feed/posts/{id}")
    Call<Simple> delete(@Path("id") String publicId);

    /** POST feed/posts/{id}/like — sends the chosen {@code reaction} type for this user. */
    @POST("feed/posts/{id}/like")
    Call<LikeResponse> react(@Path("id") String publicId, @Body ReactBody body);

    /** Body for {@link #react} — the reaction type to apply for this user. */
    class ReactBody {
        public final String reaction;
        public ReactBody(String reaction) { this.reaction = reaction; }
    }

    /** GET feed/posts/{id}/comments */
    @GET("feed/posts/{id}/comments")
    Call<CommentsResponse> comments(@Path("id") String publicId);

    /** POST feed/posts/{id}/comments  body: { text, replyTo? } */
    @POST("feed/posts/{id}/comments")
    Call<CommentResponse> addComment(@Path("id") String publicId, @Body CommentBody body);

    /** GET feed/posts/{id}/reactions — who reacted to a post and with what. */
    @GET("feed/posts/{id}/reactions")
    Call<ReactionsResponse> reactions(@Path("id") String publicId);

    /** PATCH feed/posts/{id}  body: { visibility: PUBLIC | PRIVATE } */
    @PATCH("feed/posts/{id}")
    Call<Simple> setVisibility(@Path("id") String publicId, @Body VisibilityBody body);

    /** POST feed/posts/{id}/report  body: { reason } — flag a post as inappropriate. */
    @POST("feed/posts/{id}/report")
    Call<Simple> report(@Path("id") String publicId, @Body ReportBody body);

    /** DELETE feed/comments/{id} */
    @DELETE("feed/comments/{id}")
    Call<Simple> deleteComment(@Path("id") String commentPublicId);

    /** POST feed/comments/{id}/like — toggle your like on a comment. */
    @POST("feed/comments/{id}/like")
    Call<LikeResponse> likeComment(@Path("id") String commentPublicId);

    /**
     * Reply for endpoints that only report whether they succeeded.
     */
    class Simple { public boolean success; }

    class PostsResponse {
        public boolean success;
        public boolean hasMore;      // more older posts to page through
        public List<Post> posts;
    }

    class PostResponse {
        public boolean success;
        public Post post;
    }

    class CommentsResponse {
        public boolean success;
        public int total;
        public List<Comment> comments;
    }

    class CommentResponse {
        public boolean success;
        public Comment comment;
    }

    /** A reaction type with the number of users who used it. */
    class ReactionCount {
        public String reaction;
        public int count;
    }

    /** One person who reacted, with which reaction they used. */
    class Reactor extends Person {
        /**
         * Extends Person, so one list carries both who reacted and which reaction they chose.
         */
        public String reaction;
    }

    /** Response of `feed/posts/{id}/reactions`. */
    class ReactionsResponse {
        public boolean success;
        public int total;
        public List<ReactionCount> counts;
        /**
         * counts holds totals per reaction type, and people holds the individual reactors.
         */
        public List<Reactor> people;
    }

    /** Body for {@link #setVisibility}. */
    class VisibilityBody {
        public final String visibility;
        public VisibilityBody(String visibility) { this.visibility = visibility; }
    }

    /** Body for {@link #report} — why the post is being flagged. */
    class ReportBody {
        public final String reason;
        public ReportBody(String reason) { this.reason = reason; }
    }

    /**
     * Body for {@link #addComment}: { text, replyTo? }.
     * `replyTo` is null for a top-level comment.
     */
    class CommentBody {
        public final String text;
        public final String replyTo;
        public CommentBody(String text, String replyTo) {
            this.text = text;
            this.replyTo = replyTo;
        }
    }

    class LikeResponse {
        public boolean success;
        public boolean liked;
        /** This user's chosen reaction, or null if not reacted. */
        public String myReaction;
        public int likeCount;
        public List<String> topReactions;
        /** Who reacted. */
        public List<Person> likedBy;
    }

    /** Minimal author/liker identity rendered on a post or in the liked-by bar. */
    class Person {
        public String publicId;
        public String name;
        public String avatarUrl;
        public String shownId;
        public boolean verified;
        public boolean me;
    }

    class Post {
        public String id;
        public String text;
        public List<String> images;
        public String visibility;       // PUBLIC | PRIVATE
        public int likeCount;
        public int commentCount;
        public boolean liked;           // current viewer liked it
        /** The viewer's chosen reaction on this post, or null if none. */
        public String myReaction;
        /**
         * Reaction types shown beside the count. likedBy holds only recent reactors, not everyone.
         */
        public List<String> topReactions;
        /** Recent reactors. */
        public List<Person> likedBy;
        public String createdAt;
        public Person user;             // author
        public boolean mine;            // viewer is the author
    }

    class Comment {
        public String id;
        public String text;
        public int likeCount;
        public boolean liked;            // current viewer liked this comment
        public String createdAt;
        public String parentId;          // id of the parent comment
        public Person user;
        public Person replyTo;        // who this reply is to
        public boolean mine;             // viewer is the comment author
        public boolean canDelete;
        /**
         * Each reply is itself a Comment, so replies can carry their own replies.
         */
        public List<Comment> replies;
    }
}
