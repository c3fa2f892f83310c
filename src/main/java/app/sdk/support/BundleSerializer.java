/*
 * Turns a Report into bytes: apply casts its input to Report, encodes it with the shared
 * Serializers.ENCODER into an in-memory stream and returns that stream's byte array, while restore
 * accepts a Bundle and does nothing with it. SERIALIZER and DESERIALIZER are two separate
 * instances that behave identically.
 */
package app.sdk.support;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import bundles.BundleStore;
import encoders.DataEncoder;
import encoding.Transformer;
import reports.Report;
import serializers.Serializers;

public final class BundleSerializer implements BundleStore.Restorer, Transformer {
    public static final BundleSerializer SERIALIZER = new BundleSerializer();
    public static final BundleSerializer DESERIALIZER = new BundleSerializer();


    @Override
    public Object apply(Object data) {
        // A non-Report argument throws ClassCastException here; a null passes the cast and is
        // stopped by requireNonNull on the next line.
        Report request = (Report) data;
        Objects.requireNonNull(request);
        DataEncoder protoSerializer = Serializers.ENCODER;
        DataEncoder serializer = Objects.requireNonNull(protoSerializer);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            serializer.encode(request, outputStream);
        } catch (IOException e) {
        }
        return outputStream.toByteArray();
    }

    @Override
    public void restore(Bundle data) {
    }
}
