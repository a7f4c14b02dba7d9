package unnamed;

// Stands for facebook-core's AccessTokenManager refresh result: the values a token refresh answers with.
public final class AccessTokenState {
    public String accessToken;
    public int expiresAt;
    public int expiresIn;
    public long dataAccessExpirationTime;
    public String graphDomain;
}
