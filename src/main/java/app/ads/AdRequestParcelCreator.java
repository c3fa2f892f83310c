/*
 * Turns a Parcel written in SafeParcel form back into an AdRequestParcel. createFromParcel reads
 * the object header to learn where the object ends, keeps every field in a local that starts at
 * its default, then loops over field headers: getFieldId picks the case, the matching
 * SafeParcelReader call reads the value into its local, and ids with no case are skipped. After
 * the end check, all locals go positionally into the AdRequestParcel constructor. newArray
 * completes the Parcelable.Creator contract.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

import adclient.OptionsInfo;
import adclient.RequestInfo;
import adclient.SizeInfo;

/**
 * Reads an AdRequestParcel back from the SafeParcel fields that it writes, by field id; unknown
 * fields are skipped.
 */
public final class AdRequestParcelCreator implements Parcelable.Creator<AdRequestParcel> {
    @Override
    public AdRequestParcel createFromParcel(Parcel parcel) {
        // validateObjectHeader reads this object's header and returns the absolute parcel position
        // where its fields stop; the loop below reads only up to that point, leaving anything
        // written after this object for its own reader.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local holds the value the constructor gets when its field is missing from the
        // parcel: 0, 0f, false or null. An object with no fields skips the loop and builds an
        // AdRequestParcel made only of these defaults.
        int versionCode = 0;
        Bundle extras = null;
        RequestInfo requestInfo = null;
        SizeInfo sizeInfo = null;
        String adUnitId = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String requestId = null;
        String sdkVersion = null;
        String appVersion = null;
        Config config = null;
        Bundle statsBundle = null;
        int apiLevel = 0;
        // The lists are raw types: the string-list fields come back as lists of String and field
        // 53 as a list of Integer, all handed on unchanged.
        List keywords = null;
        Bundle contentInfo = null;
        boolean limitAdTracking = false;
        int screenWidth = 0;
        int screenHeight = 0;
        float screenDensity = 0;
        String deviceId = null;
        long timestamp = 0;
        String requestToken = null;
        List adTypes = null;
        String slotName = null;
        NativeOptions nativeOptions = null;
        List capabilities = null;
        long correlationId = 0;
        String label = null;
        float volume = 0;
        boolean muted = false;
        int targetApi = 0;
        int deviceApi = 0;
        boolean testMode = false;
        String clientTag = null;
        String webViewVersion = null;
        boolean customTabs = false;
        int deviceCategory = 0;
        Bundle signals = null;
        String gmsVersion = null;
        OptionsInfo optionsInfo = null;
        boolean adaptive = false;
        Bundle consentBundle = null;
        String consentString = null;
        String placementId = null;
        String sessionToken = null;
        boolean prefetch = false;
        List formats = null;
        String contentUrl = null;
        List neighborUrls = null;
        int contentRating = 0;
        boolean childDirected = false;
        boolean underAge = false;
        boolean personalized = false;
        ArrayList extraKeys = null;
        String instanceId = null;
        BiddingInfo biddingInfo = null;
        String responseInfo = null;
        Bundle extensionBundle = null;
        // Every pass consumes exactly one field, header and body, so dataPosition rises until it
        // reaches end. Example: if end is 200 and the parcel holds only fields 1 and 5, the first
        // pass fills versionCode, the second fills adUnitId, the position reaches 200 and the loop
        // exits with all other locals at their defaults.
        while (parcel.dataPosition() < end) {
            // readHeader moves past the field header; the read call chosen below takes the same
            // header to learn how many bytes the field's body spans.
            int header = SafeParcelReader.readHeader(parcel);
            // Cases match by id value, not by where they sit in the switch, so case 40 placed
            // between 34 and 35 still catches only id 40. A field that appears twice overwrites
            // its local, so the later copy wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // versionCode is only passed on to the constructor; nothing in this loop
                    // chooses how to read a field by it.
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    // Nested objects are built by their own CREATOR from within this field's
                    // bytes; the same pattern serves sizeInfo, config, nativeOptions, optionsInfo
                    // and biddingInfo below.
                    requestInfo = SafeParcelReader.createParcelable(parcel, header, RequestInfo.CREATOR);
                    break;
                case 4:
                    sizeInfo = SafeParcelReader.createParcelable(parcel, header, SizeInfo.CREATOR);
                    break;
                case 5:
                    adUnitId = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // Platform types such as ApplicationInfo and PackageInfo are read with the
                    // framework's own CREATOR.
                    applicationInfo = SafeParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = SafeParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    requestId = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    sdkVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    appVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    config = SafeParcelReader.createParcelable(parcel, header, Config.CREATOR);
                    break;
                case 12:
                    statsBundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 13:
                    apiLevel = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    keywords = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    contentInfo = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 16:
                    limitAdTracking = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    screenWidth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    screenHeight = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    screenDensity = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 21:
                    deviceId = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    // readLong takes a 64-bit value; timestamp and correlationId are the two long
                    // fields here.
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 26:
                    requestToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    adTypes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 28:
                    slotName = SafeParcelReader.createString(parcel, header);
                    break;
                case 29:
                    nativeOptions = SafeParcelReader.createParcelable(parcel, header, NativeOptions.CREATOR);
                    break;
                case 30:
                    capabilities = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    correlationId = SafeParcelReader.readLong(parcel, header);
                    break;
                case 33:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 34:
                    // readFloat serves the two float fields, volume and screenDensity.
                    volume = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 40:
                    muted = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    targetApi = SafeParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    deviceApi = SafeParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    testMode = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    clientTag = SafeParcelReader.createString(parcel, header);
                    break;
                case 41:
                    webViewVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 42:
                    customTabs = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    deviceCategory = SafeParcelReader.readInt(parcel, header);
                    break;
                case 44:
                    signals = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 45:
                    gmsVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 46:
                    optionsInfo = SafeParcelReader.createParcelable(parcel, header, OptionsInfo.CREATOR);
                    break;
                case 47:
                    adaptive = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 48:
                    consentBundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 49:
                    consentString = SafeParcelReader.createString(parcel, header);
                    break;
                case 50:
                    placementId = SafeParcelReader.createString(parcel, header);
                    break;
                case 51:
                    sessionToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 52:
                    prefetch = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 53:
                    // Field 53 is the only integer list; createIntegerList gives Integer elements,
                    // unlike the string lists around it.
                    formats = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 54:
                    contentUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 55:
                    neighborUrls = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 56:
                    contentRating = SafeParcelReader.readInt(parcel, header);
                    break;
                case 57:
                    childDirected = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 58:
                    underAge = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 59:
                    personalized = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 60:
                    // createStringList returns an ArrayList, which is why extraKeys can be
                    // declared ArrayList while the other string lists use List.
                    extraKeys = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 61:
                    instanceId = SafeParcelReader.createString(parcel, header);
                    break;
                case 63:
                    biddingInfo = SafeParcelReader.createParcelable(parcel, header, BiddingInfo.CREATOR);
                    break;
                case 64:
                    responseInfo = SafeParcelReader.createString(parcel, header);
                    break;
                case 65:
                    extensionBundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                // Ids 17, 22 to 24, 32, 38 and 62 have no case and, like any other id outside the
                // cases, reach this branch.
                default:
                    // skipUnknownField moves dataPosition past the field's body using the size in
                    // its header. Without this step the next readHeader would start inside that
                    // body and read data as a header, so no field may be left unconsumed.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The loop stops once dataPosition is at or past end; ensureAtEnd throws when it went
        // past, meaning some field's size reached beyond this object's bounds, instead of
        // returning a parcel built from misaligned reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in the order the locals are declared, which is not id order: muted, id 40,
        // comes before targetApi, id 35. Neighbours such as screenWidth and screenHeight share a
        // type, so swapping them would still compile yet put each value in the other's slot.
        return new AdRequestParcel(versionCode, extras, requestInfo, sizeInfo, adUnitId, applicationInfo, packageInfo, requestId, sdkVersion, appVersion, config, statsBundle, apiLevel, keywords, contentInfo, limitAdTracking, screenWidth, screenHeight, screenDensity, deviceId, timestamp, requestToken, adTypes, slotName, nativeOptions, capabilities, correlationId, label, volume, muted, targetApi, deviceApi, testMode, clientTag, webViewVersion, customTabs, deviceCategory, signals, gmsVersion, optionsInfo, adaptive, consentBundle, consentString, placementId, sessionToken, prefetch, formats, contentUrl, neighborUrls, contentRating, childDirected, underAge, personalized, extraKeys, instanceId, biddingInfo, responseInfo, extensionBundle);
    }

    @Override
    public AdRequestParcel[] newArray(int size) {
        // Only allocates the array; every slot starts null until the caller fills it.
        return new AdRequestParcel[size];
    }
}
