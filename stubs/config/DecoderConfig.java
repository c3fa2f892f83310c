// Stand-in for Firebase Crashlytics, which no registry serves: the JSON decoding options.
package config;

public final class DecoderConfig {
}
