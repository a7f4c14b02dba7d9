/*
 * Runs one of three credential flows chosen by the kind byte: 0 reauthenticates with a phone
 * credential, 1 signs in with a phone number, any other value links an email-password credential.
 * The caller triggers dispatch, which installs a PairHolder handler and sends the request through
 * the auth service. runOperation then turns the token and user responses from the base class into
 * a user, tells the listener and completes the task. The email constructor always sets kind 2; the
 * phone constructor takes kind as given.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import livekit.org.webrtc.EglBase.ConfigBuilder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CredentialOperation extends BaseOperation {
    public final Credential credential;
    public final String senderName;
    /**
     * Read by getMethodName, runOperation and dispatch; 0 and 1 expect a PhoneCredential in
     * credential, every other value an EmailPasswordCredential.
     */
    public final byte kind;

    public CredentialOperation(EmailPasswordCredential credential, String senderName) {
        super(2);
        this.kind = 2;
        this.credential = credential;
        // Both checks run at construction, so an empty or null email or password throws before any
        // request is built.
        Preconditions.checkNotEmpty(credential.email, "email cannot be null");
        Preconditions.checkNotEmpty(credential.password, "password cannot be null");
        this.senderName = senderName;
    }

    public CredentialOperation(PhoneCredential pairingCredential, String senderName, byte kind) {
        super(2);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.credential = pairingCredential;
                this.senderName = senderName;
                break;
            default:
                // For any kind other than 1, autoRetrieve is switched off on the caller's own
                // credential object, not on a copy.
                pairingCredential.autoRetrieve = false;
                this.credential = pairingCredential;
                this.senderName = senderName;
                break;
        }
    }

    @Override
    public final String getMethodName() {
        switch (this.kind) {
            case 0:
                return "reauthenticateWithPhoneCredentialWithData";
            case 1:
                return "signInWithPhoneNumber";
            default:
                return "linkEmailAuthCredential";
        }
    }

    @Override
    public final void runOperation() {
        switch (this.kind) {
            case 0: {
                AuthUser resolved = PairHolder.resolveUser(this.tokenResponse, this.userResponse);
                // Reauthentication succeeds only when the resolved user has the current user's
                // uid, compared ignoring case; otherwise the task fails with status code 17024 and
                // the listener is not called.
                if (((AuthUser) this.user).info.uid.equalsIgnoreCase(resolved.info.uid)) {
                    this.listener.onUserUpdated(this.tokenHolder, resolved);
                    AuthResultHolder result = new AuthResultHolder(resolved);
                    succeed(result);
                } else {
                    fail(new Status(17024, null, null, null));
                }
                break;
            }
            // Sign-in and linking take whichever user the responses resolve to, with no uid
            // comparison.
            case 1: {
                AuthUser resolved = PairHolder.resolveUser(this.tokenResponse, this.userResponse);
                this.listener.onUserUpdated(this.tokenHolder, resolved);
                AuthResultHolder result = new AuthResultHolder(resolved);
                succeed(result);
                break;
            }
            default: {
                AuthUser resolved = PairHolder.resolveUser(this.tokenResponse, this.userResponse);
                this.listener.onUserUpdated(this.tokenHolder, resolved);
                AuthResultHolder result = new AuthResultHolder(resolved);
                succeed(result);
                break;
            }
        }
    }

    @Override
    public final void dispatch(TaskCompletionSource taskSource, AuthService emailServiceImplementation) {
        byte kind = this.kind;
        String str = this.senderName;
        ServiceCallback callback = this.serviceCallback;
        Credential cred = this.credential;
        switch (kind) {
            case 0:
                // Every branch installs the same kind of handler before the request goes out.
                this.handler = new PairHolder((byte) 8, this, taskSource, false);
                emailServiceImplementation.sendPhoneCredential((PhoneCredential) cred, str, callback);
                break;
            case 1:
                this.handler = new PairHolder((byte) 8, this, taskSource, false);
                emailServiceImplementation.sendPhoneCredential((PhoneCredential) cred, str, callback);
                break;
            default:
                this.handler = new PairHolder((byte) 8, this, taskSource, false);
                EmailPasswordCredential emailCredential = (EmailPasswordCredential) cred;
                String email = emailCredential.email;
                String password = emailCredential.password;
                Preconditions.checkNotEmpty(password);
                // Linking needs a signed-in user: the session token goes with the request and must
                // be non-empty, or the check below throws.
                String token = ((AuthUser) this.user).session.token();
                String identifier = this.user.identifier();
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                Preconditions.checkNotEmpty(token);
                Preconditions.checkNotNull(callback);
                SecondFactorInfo secondFactorInfo = new SecondFactorInfo(callback, AuthService.handlerConfig);
                AuthApi api = emailServiceImplementation.api;
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                Preconditions.checkNotEmpty(token);
                // Email, password, user identifier, sender name and the wrapped callback are
                // handed to the api call, which runs under the user's token.
                api.runWithToken(token, new ConfigBuilder(api, email, password, identifier, this.senderName, secondFactorInfo));
                break;
        }
    }
}
