package unnamed;

/**
 * This interface represents a Digest authentication credentials.
 *
 */
public interface DigestCredentials extends ParameterSet, EventSource {

	/** get realm.
	 * 
	 * @return the REALM.
	 */
	public abstract String getRealm();

	/** set realm.
	 * 
	 * @param realm realm.
	 */
	public abstract void setRealm(String realm);

	/** get user name.
	 * 
	 * @return username.
	 */
	public abstract String getUsername();

	/** set user name.
	 * 
	 * @param username username.
	 */
	public abstract void setUsername(String username);

	/** get nonce.
	 * 
	 * @return the nonce.
	 */
	public abstract String getNonce();

	/** set nonce.
	 * 
	 * @param nonce nonce.
	 */
	public abstract void setNonce(String nonce);

	/** get cnonce.
	 * 
	 * @return the cnonce.
	 */
	public abstract String getCNonce();

	/** set cnonce.
	 * 
	 * @param cnonce cnonce.
	 */
	public abstract void setCNonce(String cnonce);

	/** get response.
	 * 
	 * @return the response.
	 */
	public abstract String getResponse();

	/** set response.
	 * 
	 * @param response response.
	 */
	public abstract void setResponse(String response);

	/** set nc.
	 * 
	 * @param nonceCount nonceCount.
	 */
	public abstract void setNonceCount(int nonceCount);

	/** set qop.
	 * 
	 * @param qop qop.
	 */
	public abstract void setQop(String qop);

	/** set algorithm.
	 * 
	 * @param algorithm algorithm.
	 */
	public abstract void setAlgorithm(String algorithm);

	/** set opaque.
	 * 
	 * @param opaque opaque.
	 */
	public abstract void setOpaque(String opaque);

    /**
     * Returns the digest-uri associated with these Credentials.
     * @return the digest-uri.
     */
    public abstract SipUri getURI();
  
}
