/*
 * Runs the endpoints from api.auth() for profiles, posts, resellers, the photo album, avatar and
 * image uploads, and turns each asynchronous call into a Result callback with either the body or a
 * readable message. Every call follows one pattern: a successful reply with a body goes to
 * onSuccess, an error reply goes through parseError, and a transport failure reports the
 * no_internet string. The current user's profile is kept in one static field shared by all
 * instances. loadMyProfile and updateProfile replace it, uploadAvatar patches its avatar URL, and
 * clearCache drops it.
 */
package com.calbetro.probasilive.network;

import android.content.Context;

import com.calbetro.probasilive.network.model.ApiModels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.SvgaCache;
import com.google.gson.Gson;
import unnamed.StringResources;

/**
 * UserRepository — фасад для профилей, публикаций, ресселеров и альбомов.
 *
 * Все методы принимают Callback для асинхронной обработки результатов.
 * Кэш полей MeResponse хранится статически до явного обновления.
 *
 * Пример использования:
 * <pre>
 *   UserRepository repo = new UserRepository(context);
 *   repo.loadMyProfile(true, new UserRepository.Result<MeResponse>() {
 *       public void onSuccess(MeResponse me) { ... }
 *       public void onError(String msg)      { ... }
 *   });
 * </pre>
 */
public class UserRepository {

    /** Колбэк результата. */
    public interface Result<T> {
        /**
         * Each request normally ends in exactly one of these two methods. loadMyProfile with a
         * cached profile is the exception: it may call onSuccess synchronously first and then call
         * onSuccess or onError again when the network result arrives.
         */
        void onSuccess(T data);
        void onError(String message);
    }

    /**
     * Obtained once per repository from ApiClient.get, and every request goes through its auth()
     * service.
     */
    private final ApiClient api;
    /**
     * Holds the application context rather than the caller's, and is used only for string lookups
     * and SvgaCache.
     */
    private final Context context;

    // ─── Статический кэш ─────────────────────────────────────────────────────

    private static ApiModels.MeResponse cachedMe;

    /**
     * Returns the profile last stored by loadMyProfile or updateProfile, or null before the first
     * load or after clearCache. It is the same object, so in-place changes such as the avatar
     * patch show to every holder.
     */
    public static ApiModels.MeResponse cached() {
        return cachedMe;
    }

    /**
     * After this call, loadMyProfile(true, ...) skips the immediate cached reply until a new
     * profile arrives.
     */
    public static void clearCache() {
        cachedMe = null;
    }

    // ─── Конструктор ─────────────────────────────────────────────────────────

    public UserRepository(Context context) {
        this.context = context.getApplicationContext();
        this.api = ApiClient.get(context);
    }

    // ─── Профиль ─────────────────────────────────────────────────────────────

    /**
     * Загружает данные текущего пользователя.
     * Если {@code useCache=true} и кэш существует — вызывает onSuccess сразу из кэша,
     * одновременно выполняя фоновый запрос для обновления.
     */
    public void loadMyProfile(boolean useCache, Result<ApiModels.MeResponse> callback) {
        // The cached reply runs on the calling thread before the request is queued, so the caller
        // sees stale data first and then the network outcome as a second callback.
        if (useCache && cachedMe != null) {
            callback.onSuccess(cachedMe);
        }

        api.auth().getMe().enqueue(new Callback<ApiModels.MeResponse>() {
            @Override
            public void onResponse(Call<ApiModels.MeResponse> call, Response<ApiModels.MeResponse> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    // The cache is replaced before the callback so that cached() already returns
                    // the fresh profile inside onSuccess.
                    cachedMe = resp.body();
                    // Preloading starts before onSuccess so animation downloads can begin while
                    // the caller binds the profile.
                    prefetchDecorations(cachedMe);
                    callback.onSuccess(cachedMe);
                } else {
                    // Because of the earlier cached reply, an error here can follow an onSuccess
                    // for the same call.
                    callback.onError(parseError(resp));
                }
            }

            @Override
            public void onFailure(Call<ApiModels.MeResponse> call, Throwable t) {
                // Every transport failure, including timeouts and cancellation, maps to the same
                // no-internet text, and the Throwable itself is dropped.
                callback.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    /**
     * Saves the given fields of the current user's profile; null fields stay as they are. The
     * reply is the whole profile, which replaces the cache before the callback runs.
     */
    public void updateProfile(ApiModels.UpdateProfileRequest body, Result<ApiModels.MeResponse> callback) {
        // Unlike loadMyProfile, this path runs no decoration prefetch on the returned profile.
        api.auth().updateProfile(body).enqueue(new Callback<ApiModels.MeResponse>() {
            @Override
            public void onResponse(Call<ApiModels.MeResponse> call, Response<ApiModels.MeResponse> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    cachedMe = resp.body();
                    callback.onSuccess(cachedMe);
                } else {
                    callback.onError(parseError(resp));
                }
            }

            @Override
            public void onFailure(Call<ApiModels.MeResponse> call, Throwable t) {
                callback.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    /** Загружает профиль другого пользователя. */
    public void loadUserProfile(String userId, Result<ApiModels.MeResponse> callback) {
        // The PublicProfileResponse body is assigned to a MeResponse variable, so it is a
        // MeResponse subtype. The result never touches cachedMe, so viewing another user does not
        // overwrite the current user's cache.
        api.auth().getUserProfile(userId).enqueue(new Callback<ApiModels.PublicProfileResponse>() {
            @Override
            public void onResponse(Call<ApiModels.PublicProfileResponse> call, Response<ApiModels.PublicProfileResponse> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    ApiModels.MeResponse me = resp.body();
                    prefetchDecorations(me);
                    callback.onSuccess(me);
                } else {
                    callback.onError(parseError(resp));
                }
            }

            @Override
            public void onFailure(Call<ApiModels.PublicProfileResponse> call, Throwable t) {
                callback.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    // ─── Публикации ──────────────────────────────────────────────────────────

    /** Загружает посты текущего пользователя. */
    public void loadPosts(Result<ApiModels.PostsResponse> callback) {
        // Shares postsCallback with uploadPost and deletePost, so all three hand back the
        // PostsResponse body unchanged.
        api.auth().posts().enqueue(postsCallback(callback));
    }

    /** Загружает изображение и создаёт пост. */
    public void uploadPost(File imageFile, Result<ApiModels.PostsResponse> callback) {
        MediaType mime;
        // MediaType.get throws IllegalArgumentException only for a malformed string. If it ever
        // did, the null fallback would leave the part without a content type instead of failing
        // the upload.
        try { mime = MediaType.Companion.get("image/jpeg"); }
        catch (IllegalArgumentException e) { mime = null; }
        // The file is read only when OkHttp writes the request body, not here, so it must still
        // exist when the queued call runs.
        RequestBody body = RequestBody.Companion.create(imageFile, mime);
        // Sent as the multipart form field "file", with the file's own name as the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), body);

        api.auth().uploadPost(part).enqueue(postsCallback(callback));
    }

    public void deletePost(String postKey, Result<ApiModels.PostsResponse> callback) {
        api.auth().deletePost(postKey).enqueue(postsCallback(callback));
    }

    // ─── Ресселеры ───────────────────────────────────────────────────────────

    /**
     * Загружает список ресселеров (paginated).
     */
    public void loadResellers(String userId, int page, Result<ApiModels.ResellerListResponse> callback) {
        // The page size is fixed at 30, and page is passed through unchanged, so the caller
        // decides where numbering starts.
        api.auth().getResellers(userId, page, 30)
                .enqueue(new Callback<ApiModels.ResellerListResponse>() {
                    @Override
                    public void onResponse(Call<ApiModels.ResellerListResponse> call, Response<ApiModels.ResellerListResponse> resp) {
                        if (resp.isSuccessful() && resp.body() != null) {
                            callback.onSuccess(resp.body());
                        } else {
                            callback.onError(parseError(resp));
                        }
                    }
                    @Override
                    public void onFailure(Call<ApiModels.ResellerListResponse> call, Throwable t) {
                        callback.onError(context.getString(StringResources.no_internet));
                    }
                });
    }

    // ─── Альбом фото профиля ──────────────────────────────────────────────────

    /** Загружает текущий альбом. */
    public void loadAlbum(Result<List<ApiModels.AlbumPhoto>> callback) {
        // albumCallback reduces the reply to its photo list, never null.
        api.auth().profilePhotos().enqueue(albumCallback(callback));
    }

    /** Загружает фото в слот {@code index}. */
    public void uploadAlbumPhoto(int index, File imageFile, Result<ApiModels.AlbumResponse> callback) {
        MediaType mime;
        try { mime = MediaType.Companion.get("image/jpeg"); }
        catch (IllegalArgumentException e) { mime = null; }
        RequestBody body = RequestBody.Companion.create(imageFile, mime);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), body);

        // Unlike loadAlbum and deleteAlbumPhoto, this hands back the whole AlbumResponse rather
        // than just its photo list.
        api.auth().uploadProfilePhoto(index, part)
                .enqueue(new Callback<ApiModels.AlbumResponse>() {
                    @Override
                    public void onResponse(Call<ApiModels.AlbumResponse> call, Response<ApiModels.AlbumResponse> resp) {
                        if (resp.isSuccessful() && resp.body() != null) {
                            ApiModels.AlbumResponse ar = resp.body();
                            // A null photos list is replaced with an empty one, the same rule
                            // albumCallback applies, so callers can iterate without a null check.
                            if (ar.photos == null) ar.photos = new ArrayList<>();
                            callback.onSuccess(ar);
                        } else {
                            callback.onError(parseError(resp));
                        }
                    }
                    @Override
                    public void onFailure(Call<ApiModels.AlbumResponse> call, Throwable t) {
                        callback.onError(context.getString(StringResources.no_internet));
                    }
                });
    }

    /** Удаляет фото в слоте {@code index}. */
    public void deleteAlbumPhoto(int index, Result<List<ApiModels.AlbumPhoto>> callback) {
        api.auth().deleteProfilePhoto(index).enqueue(albumCallback(callback));
    }

    /** Загружает аватар (основное фото профиля). Возвращает ответ с обновлённым avatarUrl. */
    public void uploadAvatar(File imageFile, Result<ApiModels.AvatarResponse> callback) {
        MediaType mime;
        try { mime = MediaType.Companion.get("image/jpeg"); }
        catch (IllegalArgumentException e) { mime = null; }
        RequestBody body = RequestBody.Companion.create(imageFile, mime);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), body);
        api.auth().uploadAvatar(part).enqueue(new Callback<ApiModels.AvatarResponse>() {
            @Override public void onResponse(Call<ApiModels.AvatarResponse> call, Response<ApiModels.AvatarResponse> resp) {
                // A 2xx reply without avatarUrl counts as an error. parseError then finds no error
                // body, because Retrofit sets none on success, and yields something_went_wrong.
                if (resp.isSuccessful() && resp.body() != null && resp.body().avatarUrl != null) {
                    // Обновляем кэш
                    if (cachedMe != null && cachedMe.profile != null) {
                        // The cached profile is patched in place, so holders of the cached()
                        // object see the new URL without a reload. Nothing changes if no profile
                        // has been loaded.
                        cachedMe.profile.avatarUrl = resp.body().avatarUrl;
                    }
                    callback.onSuccess(resp.body());
                } else {
                    callback.onError(parseError(resp));
                }
            }
            @Override public void onFailure(Call<ApiModels.AvatarResponse> call, Throwable t) {
                callback.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    /**
     * Загружает изображение.
     * Callback возвращает ссылку на загруженный файл или ошибку.
     */
    public void uploadImage(File imageFile, Result<String> callback) {
        MediaType mime;
        try { mime = MediaType.Companion.get("image/jpeg"); }
        catch (IllegalArgumentException e) { mime = null; }

        RequestBody body = RequestBody.Companion.create(imageFile, mime);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), body);

        api.auth().uploadImage(part).enqueue(new Callback<ApiModels.ImageUpload>() {
            @Override
            public void onResponse(Call<ApiModels.ImageUpload> call,
                                   Response<ApiModels.ImageUpload> resp) {
                // As with uploadAvatar, a successful reply missing url falls through to parseError
                // and ends as the generic something_went_wrong message.
                if (resp.isSuccessful() && resp.body() != null && resp.body().url != null) {
                    callback.onSuccess(resp.body().url);
                } else {
                    callback.onError(parseError(resp));
                }
            }

            @Override
            public void onFailure(Call<ApiModels.ImageUpload> call, Throwable t) {
                callback.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    // ─── Хелперы ─────────────────────────────────────────────────────────────

    private Callback<ApiModels.PostsResponse> postsCallback(Result<ApiModels.PostsResponse> cb) {
        // Shared by loadPosts, uploadPost and deletePost, so their success, error and failure
        // handling stays identical.
        return new Callback<ApiModels.PostsResponse>() {
            @Override
            public void onResponse(Call<ApiModels.PostsResponse> call, Response<ApiModels.PostsResponse> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    cb.onSuccess(resp.body());
                } else {
                    cb.onError(parseError(resp));
                }
            }
            @Override
            public void onFailure(Call<ApiModels.PostsResponse> call, Throwable t) {
                cb.onError(context.getString(StringResources.no_internet));
            }
        };
    }

    /** Prefetch the decoration animation URLs (frame, vehicle, entry bar) into the cache,
     *  so they are ready before any row is drawn. Null-safe throughout the
     *  MeResponse.decorations chain. */
    private void prefetchDecorations(ApiModels.MeResponse me) {
        if (me == null || me.decorations == null) return;
        SvgaCache cache = SvgaCache.getInstance(context);
        // Each decoration slot is checked separately, so a profile with only a frame still
        // preloads that one animation.
        if (me.decorations.frame != null)     cache.preload(me.decorations.frame.animationUrl);
        if (me.decorations.vehicle != null)   cache.preload(me.decorations.vehicle.animationUrl);
        if (me.decorations.entryBar != null)  cache.preload(me.decorations.entryBar.animationUrl);
    }

    /**
     * Used by loadAlbum and deleteAlbumPhoto; it reduces an AlbumResponse to its photo list and
     * substitutes an empty list for null, so onSuccess never receives null.
     */
    private Callback<ApiModels.AlbumResponse> albumCallback(Result<List<ApiModels.AlbumPhoto>> cb) {
        return new Callback<ApiModels.AlbumResponse>() {
            @Override
            public void onResponse(Call<ApiModels.AlbumResponse> call, Response<ApiModels.AlbumResponse> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    List<ApiModels.AlbumPhoto> photos = resp.body().photos;
                    cb.onSuccess(photos != null ? photos : new ArrayList<>());
                } else {
                    cb.onError(parseError(resp));
                }
            }
            @Override
            public void onFailure(Call<ApiModels.AlbumResponse> call, Throwable t) {
                cb.onError(context.getString(StringResources.no_internet));
            }
        };
    }

    /**
     * Parses the error body as JSON into ApiError and returns its readable() text. An absent body,
     * malformed JSON, an empty body that Gson maps to null, or any exception while reading all
     * fall back to something_went_wrong.
     */
    private String parseError(Response<?> resp) {
        try {
            if (resp.errorBody() != null) {
                ApiModels.ApiError err = new Gson()
                        .fromJson(resp.errorBody().string(), ApiModels.ApiError.class);
                if (err != null) return err.readable();
            }
        } catch (Exception ignored) {}
        return context.getString(StringResources.something_went_wrong);
    }
}
