// Stand-in for Firebase Crashlytics, which no registry serves: a file of a crash report (its name and contents).
package files;

public final class FilePayload {
    public final String filename;
    public final byte[] contents;

    public FilePayload(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
