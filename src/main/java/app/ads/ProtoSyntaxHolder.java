package app.ads;

/**
 * The enum verifier that a schema names for its enum fields.
 */
public final class ProtoSyntaxHolder {
    /**
     * One shared instance, created when this class initialises.
     */
    public static final ProtoSyntaxHolder verifier = new ProtoSyntaxHolder();
}
