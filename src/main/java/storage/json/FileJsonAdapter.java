/*
 * Decodes a JSON object with a "filename" string and a Base64 "contents" string into a
 * FilePayload, and separately compares two TypedNode values by the kind of their type component at
 * a given index. Both shared instances come from the same class, which holds no fields, so they
 * behave the same way.
 */
package storage.json;

import android.util.Base64;
import android.util.JsonReader;

import files.FilePayload;

import java.io.IOException;
import java.util.Objects;

import matching.Matchers;

import typesys.TypeComponent;
import typesys.TypedNode;

public final class FileJsonAdapter implements FileJsonSupport.Decoder, Matchers.IndexComparator {

    public static final FileJsonAdapter DEFAULT_INSTANCE = new FileJsonAdapter();
    public static final FileJsonAdapter SECONDARY_INSTANCE = new FileJsonAdapter();

    @Override
    public boolean sameAt(Object first, Object second, int index) {
        TypedNode node = (TypedNode) first;
        TypedNode otherNode = (TypedNode) second;
        // The index must be valid for both components arrays, otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        return ((TypeComponent) node.getType().getComponents()[index]).kind
                == ((TypeComponent) otherNode.getType().getComponents()[index]).kind;
    }

    @Override
    public Object decode(JsonReader reader) throws IOException {
        String filename = null;
        byte[] contents = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "filename":
                    filename = reader.nextString();
                    Objects.requireNonNull(filename, "Null filename");
                    break;
                case "contents":
                    // NO_WRAP decoding; Base64 text that cannot be decoded throws
                    // IllegalArgumentException.
                    contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    Objects.requireNonNull(contents, "Null contents");
                    break;
                default:
                    // Unknown keys are skipped, and when a key repeats, the later value replaces
                    // the earlier one.
                    reader.skipValue(); // Skip unknown values
            }
        }
        reader.endObject();

        // Missing fields are gathered into one message: if both are absent, the result is "Missing
        // required properties: filename contents".
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        // The third FilePayload argument is always null here.
        return new FilePayload(filename, contents, null);
    }
}
