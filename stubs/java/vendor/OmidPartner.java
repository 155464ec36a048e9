package vendor;

/**
 * Stand-in for OMID's Partner (the ad SDK's viewability library, not served): a name and version.
 */
public class OmidPartner {
    public final String name;
    public final String version;

    public OmidPartner(String name, String version, int unused) {
        this.name = name;
        this.version = version;
    }
}
