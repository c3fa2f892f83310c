package j3;

/**
 * What remembers the key of the credentials being loaded.
 */
public interface CredentialsKeyHolder {
}
