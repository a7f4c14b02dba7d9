package unnamed;

public interface ResponseCallback {
    void onResponse(ApiCall call, ApiResponse resp);
    void onFailure(ApiCall call, Throwable t);
}
