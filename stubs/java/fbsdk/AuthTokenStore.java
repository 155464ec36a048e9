package fbsdk;

/**
 * Stand-in for the Facebook SDK's AuthenticationToken: setCurrentToken is
 * setCurrentAuthenticationToken.
 */
public class AuthTokenStore {
    public static AuthTokenStore current;

    public static void setCurrentToken(AuthTokenStore token) {
        current = token;
    }
}
