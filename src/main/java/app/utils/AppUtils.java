/*
 * Collects unrelated static helpers, and its three shared instances also act as small callback
 * objects. The helpers cover a Google app id resource lookup, guarded trace sections, shape
 * corners and drawable elevation, gated ad debug logging, ASCII case handling and byte escaping,
 * argument checks, coroutine launching, coroutine result-state conversion, and X25519-style key
 * agreement on Curve25519 built on FieldMath and CurveUtils. The elevation helpers write into a
 * drawable's shared state and then call updateZ. updateAdDebugLogging reads AdDebugState under its
 * lock before it starts an update. As an instance, the class filters messenger bundles in then,
 * reads a feature flag in get and runs ad targets in accept.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Trace;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.renrorel.screenstream.screenmirror.R;

import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.Objects;

import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.Hex;
import com.google.crypto.tink.subtle.Random;
import com.google.protobuf.ByteString;

import app.ads.AdDebugState;
import app.ads.AdFlags;
import app.ads.AdLogger;
import app.ads.AdTarget;
import app.ads.AsyncResult;
import app.ads.CurveUtils;
import app.ads.FutureUtils;
import app.ads.MediaUtil;
import app.ads.ObjectConsumer;
import app.ads.SwitchingCallback;
import app.ads.SwitchingFunction;
import app.core.FeatureFlagsProvider;
import app.enums.EnumOrdinals;
import app.jobs.CopyFolder;
import app.jobs.CopyableCheck;
import app.jobs.EagerCoroutine;
import app.jobs.LazyCoroutine;
import app.jobs.LeftoverFolder;
import app.logging.DebugSettingsUpdater;
import app.results.Results;
import app.support.ElevatedShapeDrawable;
import app.text.Lengths;
import app.view.ViewHelper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public class AppUtils implements ValueSupplier, SuccessContinuation, ObjectConsumer {
    /**
     * Instances hold no fields, so to this class's own methods these three differ only by
     * identity.
     */
    public static final AppUtils INSTANCE_A = new AppUtils();
    public static final AppUtils INSTANCE_B = new AppUtils();
    public static final SwitchingCallback SWITCHING_CALLBACK = new SwitchingCallback(1);
    public static final SwitchingFunction SWITCHING_FUNCTION = new SwitchingFunction(1);
    public static final AppUtils INSTANCE_C = new AppUtils();

    public AppUtils() {}

    /**
     * Looks up the string resource named google_app_id in packageName or, when that is null or
     * empty, in the package ResourceUtils reports for the context. It returns null when the
     * identifier is 0 (no such resource) or the string cannot be loaded. The second argument is
     * never read.
     */
    public static String getGoogleAppId(Context context, String unused, String packageName) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("google_app_id", "string",
                TextUtils.isEmpty(packageName) ? ResourceUtils.getResourcePackageName(context) : packageName);
        String appId = null;
        if (identifier != 0) {
            try {
                appId = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {}
        }
        return appId;
    }

    /**
     * Opens a named trace section only on API 18 and later, where android.os.Trace exists, and
     * does nothing on older releases. Pair each call with endSection on the same thread, because
     * trace sections nest per thread.
     */
    public static void beginSection(String sectionName) {
        if (MediaUtil.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Maps a corner family code to a treatment. 1 gives a cut corner; 0 and every other value give
     * a rounded one, so unknown codes fall back to rounded.
     */
    public static CornerTreatment createCornerStyle(int type) {
        if (type != 0) {
            if (type != 1) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * Closes the section opened by the latest beginSection. It checks the same SDK level, so the
     * two calls stay balanced on every release.
     */
    public static void endSection() {
        if (MediaUtil.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    // Bit 0 of mask selects the empty context, bit 1 the default start mode.
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        // Starts a coroutine in the scope's context merged with context and returns its Job. The
        // start code picks the coroutine class: 2 builds a LazyCoroutine that holds block, and any
        // other value builds an EagerCoroutine. Through EnumOrdinals.ordinal, the start code also
        // picks how block begins running. Example: mask 3 ignores both the context and start
        // arguments, launching in the scope's own context with start code 1.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        // Each fold starts from false and asks CopyableCheck whether any element qualifies. The
        // slower merge below runs only when either side has such an element; otherwise the two
        // contexts are simply added.
        CoroutineContext scopeContext = scope.getCoroutineContext();
        Boolean falseValue = Boolean.FALSE;
        CopyableCheck copyableCheck = CopyableCheck.INSTANCE;
        boolean scopeHasCopyable = scopeContext.fold(falseValue, copyableCheck);
        boolean contextHasCopyable = context.fold(falseValue, copyableCheck);
        if (scopeHasCopyable || contextHasCopyable) {
            // The holder is passed to CopyFolder so the fold over the scope's elements can work
            // against the call's context. The value left in the holder afterwards becomes the
            // context added below; when the call's own context had a qualifying element, that
            // value first passes through LeftoverFolder.
            Ref.ObjectRef holder = new Ref.ObjectRef<>();
            holder.element = context;
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            scopeContext = scopeContext.fold(empty, new CopyFolder(holder, true));
            if (contextHasCopyable) {
                holder.element = ((CoroutineContext) holder.element).fold(empty, LeftoverFolder.INSTANCE);
            }
            context = (CoroutineContext) holder.element;
        }
        // plus keeps the right-hand element for a shared key, so elements of context override
        // same-keyed ones from the scope.
        CoroutineContext combined = scopeContext.plus(context);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Without any ContinuationInterceptor the coroutine would have no dispatcher, so the
        // default one is added. The identity check avoids adding it again when the combined
        // context is exactly that dispatcher.
        if (combined != defaultDispatcher && combined.get(ContinuationInterceptor.Key) == null) {
            combined = combined.plus(defaultDispatcher);
        }
        EnumOrdinals.check(start);
        AbstractCoroutine coroutine;
        if (start == 2) {
            coroutine = new LazyCoroutine(combined, block);
        } else {
            coroutine = new EagerCoroutine(combined, true);
        }
        // Ordinal 0 dispatches the first resume in cancellable mode. Ordinal 1 does nothing here,
        // so the coroutine is returned unstarted. Ordinal 2 dispatches the first resume through
        // the interceptor with plain resumeWith. Ordinal 3 runs block at once on the calling
        // thread. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = EnumOrdinals.ordinal(start);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // block runs on the caller's thread with the coroutine's thread-context
                    // elements installed, and the finally restores them even when block throws. A
                    // thrown error becomes a failure result. A COROUTINE_SUSPENDED marker means
                    // block has suspended, so the coroutine is returned without being resumed. Any
                    // other value completes the coroutine through resumeWith.
                    Object outcome;
                    attempt: {
                        try {
                            CoroutineContext jobContext = coroutine.getContext();
                            Object previous = ThreadContextKt.updateThreadContext(jobContext, null);
                            try {
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                                outcome = block.invoke(coroutine, coroutine);
                            } finally {
                                ThreadContextKt.restoreThreadContext(jobContext, previous);
                            }
                        } catch (Throwable e) {
                            outcome = ResultKt.createFailure(e);
                            break attempt;
                        }
                        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return coroutine;
                        }
                    }
                    coroutine.resumeWith(outcome);
                } else {
                    Intrinsics.checkNotNullParameter(block, "<this>");
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)).resumeWith(Unit.INSTANCE);
                }
            }
        } else {
            // If scheduling the first resume throws, the coroutine is first completed with that
            // failure, so it is not left active, and then the exception is rethrown.
            try {
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)), Unit.INSTANCE, null);
            } catch (Throwable e) {
                coroutine.resumeWith(ResultKt.createFailure(e));
                throw e;
            }
        }
        return coroutine;
    }

    /**
     * Applies elevation only when the view's background is an ElevatedShapeDrawable and leaves
     * other backgrounds alone. updateZ runs only when the stored value changes, so repeated calls
     * with the same elevation do nothing beyond the comparison.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ElevatedShapeDrawable drawable = (ElevatedShapeDrawable) background;
            ElevatedShapeDrawable.DrawableState state = drawable.state;
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * Stores in the drawable the sum of getElevation over each ancestor that is a View, walking up
     * until a parent is not a View, including null. Example: a parent at 4, a grandparent at 2 and
     * a great-grandparent at 0 give 6. The walk is skipped when the overlay is missing or
     * disabled, and updateZ runs only on a change.
     */
    public static void setParentAbsoluteElevation(View view, ElevatedShapeDrawable drawable) {
        ya.ElevationOverlay overlay = drawable.state.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float absoluteElevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                absoluteElevation += ViewHelper.Api21.getElevation(parentView);
            }
            ElevatedShapeDrawable.DrawableState state = drawable.state;
            if (state.parentAbsoluteElevation != absoluteElevation) {
                state.parentAbsoluteElevation = absoluteElevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * Starts an ad debug-logging update only when three things hold: the DEBUG_LOGGING flag is on,
     * the global developer-settings value is non-zero, and AdDebugState does not already report
     * logging as enabled. Any exception while reading the setting counts as developer mode off.
     * The returned AsyncResult is not awaited; its failures only go to FutureUtils.logFailures.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.LOCK;
        boolean flagEnabled = (Boolean) AdFlags.DEBUG_LOGGING.get();
        boolean developerMode = false;
        if (flagEnabled) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerMode = true;
                }
            } catch (Exception e) {
            }
        }
        if (!developerMode) {
            return;
        }
        boolean alreadyEnabled;
        // The enabled flag is read under AdDebugState.LOCK, and the update below is started after
        // the lock is released.
        synchronized (AdDebugState.LOCK) {
            alreadyEnabled = AdDebugState.enabled;
        }
        if (!alreadyEnabled) {
            AsyncResult update = new DebugSettingsUpdater(context).update();
            AdLogger.debug("Updating ad debug logging enablement.");
            FutureUtils.logFailures(update, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Multiplies the clamped 32-byte private scalar by the u-coordinate in publicKey on Curve25519
     * and returns FieldMath.toBytes of the resulting u-coordinate. Field values are held as ten
     * limbs in FieldMath's form. The method runs a Montgomery ladder over all 256 scalar bits,
     * inverts the final Z by exponentiation, and checks the result against the curve before
     * returning it. A wrong key length or a public key listed in CurveUtils.BANNED_KEYS raises
     * InvalidKeyException.
     */
    public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        long[] result = new long[11];
        byte[] scalar = Arrays.copyOf(privateKey, 32);
        int bitIndex = 0;
        // clamp the scalar
        scalar[0] &= 0xf8;
        // Byte 0 has already lost its low three bits, which makes the scalar a multiple of 8. Byte
        // 31 now loses bit 7 and gains bit 6, so bit 254 is always the top set bit. Example: 0xFF
        // becomes 0x7F and 0x00 becomes 0x40. All of this works on a copy, so the caller's array
        // is unchanged.
        int lastByte = scalar[31] & 0x7f;
        scalar[31] = (byte) lastByte;
        scalar[31] = (byte) (lastByte | 0x40);
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        byte[] point = Arrays.copyOf(publicKey, 32);
        // Bit 7 of the last byte is ignored, so two encodings that differ only in that bit give
        // the same point and are checked against the banned list after masking.
        point[31] &= 0x7f;
        // Each of the first seven entries of CurveUtils.BANNED_KEYS is compared with the masked
        // point. A match fails with that banned key's hex in the message.
        for (int index = 0; index < 7; index++) {
            byte[][] bannedKeys = CurveUtils.BANNED_KEYS;
            if (Bytes.equal(bannedKeys[index], point)) {
                throw new InvalidKeyException("Banned public key: ".concat(Hex.encode(bannedKeys[index])));
            }
        }
        // expand the point into ten limbs
        long[] pointU = new long[10];
        // Each limb reads four bytes from LIMB_START[limb] as a little-endian 32-bit value, shifts
        // it right by LIMB_SHIFT[limb] and keeps the bits allowed by LIMB_MASK, with the mask
        // alternating between even and odd limbs.
        for (int limb = 0; limb < 10; limb++) {
            int start = FieldMath.LIMB_START[limb];
            long low = point[start] & 0xff | (long) (point[start + 1] & 0xff) << 8 | (long) (point[start + 2] & 0xff) << 16;
            pointU[limb] = ((long) (point[start + 3] & 0xff) << 24 | low) >> FieldMath.LIMB_SHIFT[limb] & FieldMath.LIMB_MASK[limb & 1];
        }
        // (x2, z2) starts as the identity point, with X=1 and Z=0, and (x3, z3) starts as the
        // input point with Z=1. The arrays have room for the 19 terms of an unreduced product of
        // two ten-limb values, which reduceDegree folds back into ten. The Out arrays receive each
        // step's results and are then exchanged with the working arrays.
        long[] x3 = new long[19];
        long[] z3 = new long[19];
        z3[0] = 1L;
        long[] x2 = new long[19];
        x2[0] = 1L;
        long[] z2 = new long[19];
        long[] x3Out = new long[19];
        long[] z3Out = new long[19];
        z3Out[0] = 1L;
        long[] x2Out = new long[19];
        long[] z2Out = new long[19];
        z2Out[0] = 1L;
        System.arraycopy(pointU, 0, x3, 0, 10);
        int byteIndex = 0;
        // Montgomery ladder over the scalar bits, most significant first
        while (byteIndex < 32) {
            int currentByte = scalar[32 - byteIndex - 1] & 0xff;
            while (bitIndex < 8) {
                int bit = currentByte >> 7 - bitIndex & 1;
                // Swapping both pairs when the bit is 1 lets one fixed sequence of formulas serve
                // both cases. The matching swap of the outputs at the end of the step puts each
                // result back in its ladder slot.
                CurveUtils.swapConditional(x2, x3, bit);
                CurveUtils.swapConditional(z2, z3, bit);
                long[] origX = Arrays.copyOf(x2, 10);
                long[] scaledDiff = new long[19];
                long[] xSquared = new long[19];
                long[] zSquared = new long[19];
                long[] crossA = new long[19];
                long[] crossB = new long[19];
                long[] crossBSquared = new long[19];
                long[] crossASquared = new long[19];
                // After these two calls x2 holds X2+Z2 and z2 holds X2-Z2; origX keeps the old X2
                // for the subtraction. The next two calls do the same for x3 and z3.
                FieldMath.add(x2, x2, z2);
                FieldMath.subtract(z2, origX, z2);
                long[] origX3 = Arrays.copyOf(x3, 10);
                FieldMath.add(x3, x3, z3);
                FieldMath.subtract(z3, origX3, z3);
                // This is the differential addition. crossA = (X3+Z3)(X2-Z2) and crossB =
                // (X2+Z2)(X3-Z3). Their sum squared becomes the new X3, and their difference
                // squared, times the input u, becomes the new Z3.
                FieldMath.multiplyRaw(crossA, x3, z2);
                FieldMath.multiplyRaw(crossB, x2, z3);
                FieldMath.reduceDegree(crossA);
                FieldMath.carry(crossA);
                FieldMath.reduceDegree(crossB);
                FieldMath.carry(crossB);
                long[] previousX3 = x3;
                // origX3 is reused as scratch to keep crossA's product before crossA is
                // overwritten by the sum.
                System.arraycopy(crossA, 0, origX3, 0, 10);
                FieldMath.add(crossA, crossA, crossB);
                FieldMath.subtract(crossB, origX3, crossB);
                FieldMath.squareReduced(crossASquared, crossA);
                FieldMath.squareReduced(crossBSquared, crossB);
                FieldMath.multiplyRaw(crossB, crossBSquared, pointU);
                FieldMath.reduceDegree(crossB);
                FieldMath.carry(crossB);
                System.arraycopy(crossASquared, 0, x3Out, 0, 10);
                System.arraycopy(crossB, 0, z3Out, 0, 10);
                // This is the doubling. With A=(X2+Z2)^2 and B=(X2-Z2)^2, the new X2 is A·B, and
                // zSquared then becomes A-B, which equals 4·X2·Z2.
                FieldMath.squareReduced(xSquared, x2);
                FieldMath.squareReduced(zSquared, z2);
                FieldMath.multiplyRaw(x2Out, xSquared, zSquared);
                FieldMath.reduceDegree(x2Out);
                FieldMath.carry(x2Out);
                FieldMath.subtract(zSquared, xSquared, zSquared);
                Arrays.fill(scaledDiff, 10, 18, 0L);
                // The new Z2 is (A-B)·(A + 121665·(A-B)), where 121665 is (486662-2)/4 and 486662
                // is the curve coefficient used in the final check. The scaled limbs are carried
                // before the addition so they stay in range.
                for (int limb = 0; limb < 10; limb++) {
                    scaledDiff[limb] = zSquared[limb] * 121665L;
                }
                FieldMath.carry(scaledDiff);
                FieldMath.add(scaledDiff, scaledDiff, xSquared);
                FieldMath.multiplyRaw(z2Out, zSquared, scaledDiff);
                FieldMath.reduceDegree(z2Out);
                FieldMath.carry(z2Out);
                CurveUtils.swapConditional(x2Out, x3Out, bit);
                CurveUtils.swapConditional(z2Out, z3Out, bit);
                // The fresh results become the working arrays, and the old working arrays become
                // the next step's output buffers. x3Out receives the array x3 held at the start of
                // the step.
                bitIndex++;
                x3 = x3Out;
                x3Out = previousX3;
                long[] swapZ = z2;
                z2 = z2Out;
                z2Out = swapZ;
                long[] swapX = x2;
                x2 = x2Out;
                x2Out = swapX;
                long[] swapZ3 = z3;
                z3 = z3Out;
                z3Out = swapZ3;
            }
            byteIndex++;
            bitIndex = 0;
        }
        // invert z2 by exponentiation
        long[] zInverse = new long[10];
        // z2 is raised to 2^255-21, which is p-2 for p = 2^255-19, so the result is z2's inverse.
        // Chains of squarings build z^(2^5-1), z^(2^10-1), z^(2^20-1), z^(2^50-1) and z^(2^100-1),
        // and their products reach z^(2^250-1). Five more squarings and a multiply by z^11 finish
        // the exponent, since (2^250-1)·32+11 = 2^255-21.
        long[] zPow2 = new long[10];
        long[] zPow9 = new long[10];
        long[] zPow11 = new long[10];
        long[] zPow2e5 = new long[10];
        long[] zPow2e10 = new long[10];
        long[] zPow2e20 = new long[10];
        long[] zPow2e50 = new long[10];
        long[] zPow2e100 = new long[10];
        long[] temp0 = new long[10];
        long[] temp1 = new long[10];
        FieldMath.squareReduced(zPow2, z2);
        FieldMath.squareReduced(temp1, zPow2);
        FieldMath.squareReduced(temp0, temp1);
        FieldMath.multiply(zPow9, temp0, z2);
        FieldMath.multiply(zPow11, zPow9, zPow2);
        FieldMath.squareReduced(temp0, zPow11);
        FieldMath.multiply(zPow2e5, temp0, zPow9);
        FieldMath.squareReduced(temp0, zPow2e5);
        FieldMath.squareReduced(temp1, temp0);
        FieldMath.squareReduced(temp0, temp1);
        FieldMath.squareReduced(temp1, temp0);
        FieldMath.squareReduced(temp0, temp1);
        FieldMath.multiply(zPow2e10, temp0, zPow2e5);
        FieldMath.squareReduced(temp0, zPow2e10);
        FieldMath.squareReduced(temp1, temp0);
        // step starts at 2 and is advanced only by the last squaring loop, which gives that loop
        // its 48 squarings.
        int step = 2;
        for (int round = 2; round < 10; round += 2) {
            FieldMath.squareReduced(temp0, temp1);
            FieldMath.squareReduced(temp1, temp0);
        }
        FieldMath.multiply(zPow2e20, temp1, zPow2e10);
        FieldMath.squareReduced(temp0, zPow2e20);
        FieldMath.squareReduced(temp1, temp0);
        for (int round = 2; round < 20; round += 2) {
            FieldMath.squareReduced(temp0, temp1);
            FieldMath.squareReduced(temp1, temp0);
        }
        FieldMath.multiply(temp0, temp1, zPow2e20);
        FieldMath.squareReduced(temp1, temp0);
        FieldMath.squareReduced(temp0, temp1);
        for (int round = 2; round < 10; round += 2) {
            FieldMath.squareReduced(temp1, temp0);
            FieldMath.squareReduced(temp0, temp1);
        }
        FieldMath.multiply(zPow2e50, temp0, zPow2e10);
        FieldMath.squareReduced(temp0, zPow2e50);
        FieldMath.squareReduced(temp1, temp0);
        for (int round = 2; round < 50; round += 2) {
            FieldMath.squareReduced(temp0, temp1);
            FieldMath.squareReduced(temp1, temp0);
        }
        FieldMath.multiply(zPow2e100, temp1, zPow2e50);
        FieldMath.squareReduced(temp1, zPow2e100);
        FieldMath.squareReduced(temp0, temp1);
        for (int round = 2; round < 100; round += 2) {
            FieldMath.squareReduced(temp1, temp0);
            FieldMath.squareReduced(temp0, temp1);
        }
        FieldMath.multiply(temp1, temp0, zPow2e100);
        FieldMath.squareReduced(temp0, temp1);
        FieldMath.squareReduced(temp1, temp0);
        for (; step < 50; step += 2) {
            FieldMath.squareReduced(temp0, temp1);
            FieldMath.squareReduced(temp1, temp0);
        }
        FieldMath.multiply(temp0, temp1, zPow2e50);
        FieldMath.squareReduced(temp1, temp0);
        FieldMath.squareReduced(temp0, temp1);
        FieldMath.squareReduced(temp1, temp0);
        FieldMath.squareReduced(temp0, temp1);
        FieldMath.squareReduced(temp1, temp0);
        FieldMath.multiply(zInverse, temp1, zPow11);
        // result = X2·Z2^-1, the affine u-coordinate. A zero Z2 gives a zero result, because zero
        // raised to a positive power is zero.
        FieldMath.multiply(result, x2, zInverse);
        // verify the result against the curve equation
        long[] ux = new long[10];
        // With x the result, expected = 4·x3·u·x·((u+x+A)·z3 + x3) and actual = (u·x·z3 - z3 +
        // (u+x)·x3)^2, where curveA supplies the coefficient A = 486662. The two sides are
        // compared through toBytes, and a mismatch throws IllegalStateException naming the public
        // key in hex.
        long[] uPlusX = new long[10];
        long[] expected = new long[11];
        long[] actual = new long[11];
        long[] scratch = new long[11];
        FieldMath.multiply(ux, pointU, result);
        FieldMath.add(uPlusX, pointU, result);
        long[] curveA = new long[10];
        int limbIndex = 0;
        curveA[0] = 486662L;
        FieldMath.add(actual, uPlusX, curveA);
        FieldMath.multiply(actual, actual, z3);
        FieldMath.add(actual, actual, x3);
        FieldMath.multiply(actual, actual, ux);
        FieldMath.multiply(actual, actual, x3);
        for (; limbIndex < 10; limbIndex++) {
            expected[limbIndex] = actual[limbIndex] * 4L;
        }
        FieldMath.carry(expected);
        FieldMath.multiply(actual, ux, z3);
        FieldMath.subtract(actual, actual, z3);
        FieldMath.multiply(scratch, uPlusX, x3);
        FieldMath.add(actual, actual, scratch);
        FieldMath.squareReduced(actual, actual);
        if (!Bytes.equal(FieldMath.toBytes(expected), FieldMath.toBytes(actual))) {
            throw new IllegalStateException("Arithmetic error in curve multiplication with the public key: "
                    .concat(Hex.encode(publicKey)));
        }
        return FieldMath.toBytes(result);
    }

    /**
     * Returns the value paired with key by position, comparing with equals and treating two nulls
     * as equal. Only the first min(keys.length, values.length) pairs are searched, and the first
     * match wins. Example: key "b", keys {"a","b"} and values {"1"} search only index 0 and return
     * null. null is also returned when nothing matches, so a miss cannot be told apart from a null
     * value.
     */
    public static String mapValue(String key, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null || key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * A bundle containing the google.messenger key yields a task completed with null. Any other
     * bundle, including null, is passed through unchanged in an already completed task.
     */
    @Override
    public Task then(Object o) {
        Bundle bundle = (Bundle) o;
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    /**
     * Each call reads the current flag value from FeatureFlagsProvider; nothing is cached.
     */
    @Override
    public Object get() {
        return FeatureFlagsProvider.INSTANCE.get().flagValue();
    }

    /**
     * Both constructors ignore their arguments; the class has no fields to set.
     */
    public AppUtils(boolean enabled) {}

    public AppUtils(boolean enabled, Configuration configuration) {}

    public static byte[] generatePrivateKey() {
        byte[] key = Random.randBytes(32);
        key[0] |= 7;
        int lastByte = key[31] & 0x3f;
        key[31] = (byte) lastByte;
        key[31] = (byte) (lastByte | 0x80);
        return key;
    }

    /**
     * Compares two sequences char by char, folding case only for ASCII letters. OR-ing 0x20 maps
     * 'A'..'Z' onto 'a'..'z', and subtracting 97 leaves 0..25 for letters, while anything below
     * 'a' wraps to a large char and fails the check against 26. Example: 'Q' and 'q' both give 16,
     * and '@' gives 0xFFFF and is rejected. first.length() runs before the identity check, so a
     * null first throws even when second is null too.
     */
    public static boolean equalsIgnoreAsciiCase(CharSequence first, CharSequence second) {
        int length = first.length();
        if (first == second) {
            return true;
        }
        if (length == second.length()) {
            for (int i = 0; i < length; i++) {
                char firstChar = first.charAt(i);
                char secondChar = second.charAt(i);
                if (firstChar != secondChar) {
                    char letterIndex = (char) ((firstChar | 0x20) - 97);
                    if (letterIndex >= '\u001a' || letterIndex != (char) ((secondChar | 0x20) - 97)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The public key is the private scalar times the base point encoded as 9 in byte 0 and zeros
     * elsewhere. The length is checked here and again inside computeSharedSecret.
     */
    public static byte[] publicFromPrivate(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return computeSharedSecret(privateKey, basePoint);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is converted with String.valueOf only on failure, so a null message becomes the
     * text "null".
     */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Zero passes and only negative values throw. The value is returned unchanged so the check can
     * wrap an expression.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Returns the reference unchanged so the check can sit inside an assignment. The message
     * becomes text only when the reference is null.
     */
    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Builds the selector string for a class name. Example: "x" gives ".x,.x *". The capacity
     * comes from Lengths.add, and the builder grows if it is too small.
     */
    public static String buildSelector(String name) {
        int capacity = Lengths.add(name, Lengths.add(name, 5));
        return new StringBuilder(capacity).append(".").append(name).append(",.").append(name).append(" *").toString();
    }

    /**
     * Pads values below 10 with one leading zero, so 7 gives "07" and 42 gives "42". The empty
     * append in the other branch leaves the text unchanged.
     */
    public static String twoDigits(int value) {
        StringBuilder builder;
        if (value < 10) {
            builder = new StringBuilder();
            builder.append("0");
            builder.append(value);
        } else {
            builder = new StringBuilder();
            builder.append(value);
            builder.append("");
        }
        return builder.toString();
    }

    public static final Object recoverResult(Object state, Continuation continuation) {
        // A CompletedExceptionally is turned back into a failure result carrying its cause. Any other state
        // is returned unchanged.
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    /**
     * Stores owner as the view's tag under R.id.view_tree_saved_state_registry_owner, replacing
     * any owner set before. Passing null clears the tag.
     */
    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * The color channels come from Color as 0..255, and alpha is scaled to 0..1 with three
     * decimals. Example: 0x80FF0000 gives rgba(255,0,0,0.502), since 128/255 is about 0.50196.
     */
    public static String toCssRgba(int color) {
        return MediaUtil.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
    }

    /**
     * Converts a Kotlin Result value into a coroutine completion state; for failures it reverses
     * what recoverResult does.
     */
    public static final Object toState(Object result, Function1 onCancellation) {
        Throwable failure = Results.exceptionOf(result);
        if (failure == null) {
            // A success is wrapped only when a cancellation handler is given. A failure always
            // becomes a CompletedExceptionally.
            if (onCancellation != null) {
                result = new CompletedWithCancellation(result, onCancellation);
            }
        } else {
            result = new CompletedExceptionally(failure, false);
        }
        return result;
    }

    /**
     * Returns text itself when it has no 'A'..'Z'. Otherwise it copies the text once and converts
     * from the first uppercase char on, since everything before it needs no change. XOR with 0x20
     * flips only ASCII capitals and leaves other chars as they are. Example: "abC1" yields "abc1".
     */
    public static String toLowerAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Renders bytes as text with C-style escapes. Quote, apostrophe and backslash get a leading
     * backslash, bytes 7..13 get their letter escapes, printable ASCII 32..126 is copied as is,
     * and every other byte becomes a backslash and three octal digits.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // byteAt gives a signed byte, so 0x80..0xFF arrive negative and fall into the octal
            // branch, where the unsigned shift and the masks still yield the right digits.
            // Example: 0xFF arrives as -1 and gives \377, and 0x00 gives \000.
            int value = bytes.byteAt(i);
            String escaped;
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                escaped = "\\a";
                                break;
                            case 8:
                                escaped = "\\b";
                                break;
                            case 9:
                                escaped = "\\t";
                                break;
                            case 10:
                                escaped = "\\n";
                                break;
                            case 11:
                                escaped = "\\v";
                                break;
                            case 12:
                                escaped = "\\f";
                                break;
                            case 13:
                                escaped = "\\r";
                                break;
                            default:
                                {
                                    // non-printable bytes become three-digit octal escapes
                                    if (value < 32 || value > 126) {
                                        builder.append('\\');
                                        // The first digit needs only two bits because a byte has
                                        // eight bits, so octal values stop at 377.
                                        builder.append((char) ((value >>> 6 & 3) + 48));
                                        builder.append((char) ((value >>> 3 & 7) + 48));
                                        value = (value & 7) + 48;
                                    }
                                    builder.append((char) value);
                                    // continue skips the append of escaped after the switch, which
                                    // is set only by the named escapes.
                                    continue;
                                }
                        }
                    } else {
                        escaped = "\\\\";
                    }
                } else {
                    escaped = "\\'";
                }
            } else {
                escaped = "\\\"";
            }
            builder.append(escaped);
        }
        return builder.toString();
    }

    /**
     * Works like toLowerAscii but for 'a'..'z'. It makes the same single copy from the first
     * lowercase char and returns text itself when nothing changes. Example: "Ab-c" yields "AB-C".
     */
    public static String toUpperAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Each accepted object must be an AdTarget; anything else fails with ClassCastException, and
     * null fails with NullPointerException.
     */
    @Override
    public void accept(Object o) {
        ((AdTarget) o).invoke();
    }
}
