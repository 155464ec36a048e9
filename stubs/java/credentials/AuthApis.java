package credentials;

/**
 * Stand-in for Google Play services' Auth.CredentialsApi (Smart Lock).
 */
public class AuthApis {
    public static final Object credentialsApi = new Object();
}
