/*
 * Wraps one target object and a case number so that a single ValueSupplier class can stand for
 * many different no-argument callbacks. invoke switches on id, casts target to the type that case
 * expects, and returns what the matching helper gives. Case 16 holds most of the logic. It decodes
 * a cached image in two passes, bounds first and then pixels. It picks a sample size and density
 * scaling for the requested size, then applies the EXIF flip and rotation. Any throwable, checked
 * or not, leaves invoke as the same object through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.inmobi.media.A0;
import com.inmobi.media.Ed;
import com.inmobi.media.Ic;
import com.inmobi.media.L0;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.AndroidMediationRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.AndroidGetInitModuleListeners;
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.CommonTokenNumberProvider;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;

import java.io.InputStream;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okio.BufferedSource;
import okio.Okio;

public final class DispatchCallable implements ValueSupplier {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and any other value,
     * negative included, takes the default polymorphic serializer branch.
     */
    public final int id;

    /**
     * Cast inside invoke to the type the chosen case expects. Nothing checks it earlier, so a
     * mismatched id and target only fails, with ClassCastException, when invoke runs.
     */
    public final Object target;

    public DispatchCallable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Every case runs inside this try so that checked exceptions can leave through rethrow
        // even though invoke declares none, such as the Exception values rethrown by case 16.
        try {
            switch (id) {
                case 0: {
                    return A0.b((A0) target);
                }
                case 1:
                    return new ConfigUpdateTask((FragmentActivity) target).invoke();
                case 2: {
                    return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) target);
                }
                case 3: {
                    return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) target);
                }
                case 4: {
                    return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) target);
                }
                case 5: {
                    return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) target);
                }
                case 6: {
                    return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository) target);
                }
                case 7: {
                    return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) target);
                }
                case 8: {
                    return AndroidGetInitModuleListeners.a((AndroidGetInitModuleListeners) target);
                }
                case 9: {
                    return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) target);
                }
                case 10: {
                    return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) target);
                }
                case 11: {
                    return AndroidInitializeAdQuality.a((Throwable) target);
                }
                case 12: {
                    return AndroidMediationRepository.a((AndroidMediationRepository) target);
                }
                case 13: {
                    return ApsInterstitialActivity.a((ApsInterstitialActivity) target);
                }
                case 14: {
                    return ArrayUtils.fromArray((Object[]) target);
                }
                case 15: {
                    // Returns the lazily created value, so the first invoke creates it and later
                    // ones get the same instance.
                    return (AdRequest2) ((LazyHolder) target).lazy.getValue();
                }
                case 16: {
                    // Decodes the cache entry into a drawable sized for the request. The steps
                    // below rely on the source being buffered, so that both peeks and the final
                    // decode read the same bytes from the start.
                    ImageRequest request = ((ImageRequest) target);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageRequestConfig config = request.config;
                    CacheEntry3 cacheEntry = request.cacheEntry;
                    BufferedSource source = cacheEntry.source();
                    // The wrapper records read errors in its error field. After each pass that
                    // field is checked and the error is rethrown, so a failed read surfaces as
                    // that error rather than as a missing or partial bitmap.
                    ErrorTrackingSource errorTrackingSource = new ErrorTrackingSource(source);
                    BufferedSource bufferedSource = Okio.buffer(errorTrackingSource);
                    // First pass: read only the image bounds.
                    options.inJustDecodeBounds = true;
                    // Peeking leaves the buffered bytes unconsumed, so the EXIF read and the full
                    // decode later start again from the first byte.
                    BufferedSource peek = bufferedSource.peek();
                    InputStream stream = peek.inputStream();
                    BitmapFactory.decodeStream(stream, null, options);
                    Exception throwable = errorTrackingSource.error;
                    if (throwable != null) {
                        throw throwable;
                    }
                    options.inJustDecodeBounds = false;
                    Paint PAINT = PaintHolder.PAINT;
                    String str = options.outMimeType;
                    Orientation orientation;
                    // EXIF is read only for MIME types listed in SupportedMimeTypes. Any other or
                    // unknown type takes Orientation.DEFAULT without reading EXIF.
                    if (str != null && SupportedMimeTypes.TYPES.contains(str)) {
                        InputStream stream1 = bufferedSource.peek().inputStream();
                        ExifInterface exifInterface = new ExifInterface(new DualInputStream(stream1));
                        boolean isFlipped = exifInterface.isFlipped();
                        int rotationDegrees = exifInterface.getRotationDegrees();
                        orientation = new Orientation(isFlipped, rotationDegrees);
                    } else {
                        orientation = Orientation.DEFAULT;
                    }
                    int rotationDegrees = orientation.rotation;
                    boolean isFlipped = orientation.flipped;
                    Exception throwable2 = errorTrackingSource.error;
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    options.inMutable = false;
                    if (Build.VERSION.SDK_INT >= 26) {
                        ColorSpace colorSpace = config.colorSpace;
                        if (colorSpace != null) {
                            ColorSpaceUtils.setColorSpace(options, colorSpace);
                        }
                    }
                    boolean allowHardware = config.allowHardware;
                    Context context = config.context;
                    SizeMode scale = config.scale;
                    options.inPremultiplied = allowHardware;
                    Bitmap.Config outConfig = config.config;
                    // The flip or rotation step below makes a new bitmap with the decoded config
                    // and draws into it through a Canvas. That is why a missing or hardware config
                    // is replaced by ARGB_8888 here.
                    if (isFlipped || rotationDegrees > 0) {
                        if (outConfig == null || ConfigUtils.isHardwareConfig(outConfig)) {
                            outConfig = Bitmap.Config.ARGB_8888;
                        }
                    }
                    // JPEG has no alpha channel, so when config.premultiplied is set, ARGB_8888 is
                    // narrowed to RGB_565, halving the bytes per pixel from 4 to 2.
                    if (config.premultiplied && outConfig == Bitmap.Config.ARGB_8888
                            && Equality.areEqual(options.outMimeType, "image/jpeg")) {
                        outConfig = Bitmap.Config.RGB_565;
                    }
                    // From API 26, a source whose bounds pass reported RGBA_F16 keeps that
                    // 16-bit-per-channel config unless a hardware bitmap was requested.
                    if (Build.VERSION.SDK_INT >= 26
                            && options.outConfig == Bitmap.Config.RGBA_F16
                            && outConfig != Bitmap.Config.HARDWARE) {
                        outConfig = Bitmap.Config.RGBA_F16;
                    }
                    options.inPreferredConfig = outConfig;

                    ArrayUtils holder = cacheEntry.getDensityHolder();

                    // With ORIGINAL size and a density-tagged source, no sampling is done.
                    // BitmapFactory scales from the source density to the display's densityDpi.
                    if (holder instanceof DensityDrawable
                            && Equality.areEqual(scale, SizeMode.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((DensityDrawable) holder).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    } else {
                        // Source size as seen after the EXIF rotation.
                        int outWidth;
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            outWidth = options.outHeight;
                        } else {
                            outWidth = options.outWidth;
                        }
                        int outHeight;
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            outHeight = options.outWidth;
                        } else {
                            outHeight = options.outHeight;
                        }
                        ResizeMode resizeMode = config.precision;
                        SizeMode sizeMode = SizeMode.ORIGINAL;
                        int dstWidth;
                        if (Equality.areEqual(scale, sizeMode)) {
                            dstWidth = outWidth;
                        } else {
                            dstWidth = SizeUtils.computeSize(scale.width, resizeMode);
                        }
                        int dstHeight;
                        if (Equality.areEqual(scale, sizeMode)) {
                            dstHeight = outHeight;
                        } else {
                            dstHeight = SizeUtils.computeSize(scale.height, resizeMode);
                        }
                        // Each ratio is the largest power of two not above the integer quotient.
                        // For example, a 4000x3000 source for a 1000x1000 target gives
                        // highestOneBit(4) = 4 and highestOneBit(3) = 2, so mapping case 1 samples
                        // by 2 and case 2 by 4.
                        int widthRatio = Integer.highestOneBit(outWidth / dstWidth);
                        int heightRatio = Integer.highestOneBit(outHeight / dstHeight);
                        int[] mapping = ResizeModeMapping.$EnumSwitchMapping$0;
                        int sampleSize;
                        switch (mapping[resizeMode.ordinal()]) {
                            case 1:
                                sampleSize = Math.min(widthRatio, heightRatio);
                                break;
                            case 2:
                                sampleSize = Math.max(widthRatio, heightRatio);
                                break;
                            default:
                                io.bidmachine.ads.networks.adaptiverendering.f.c();
                                return null;
                        }
                        int safeSampleSize = sampleSize;
                        // A source smaller than the target makes the quotient 0, and
                        // highestOneBit(0) is 0, so the sample size is raised to the minimum of 1.
                        if (safeSampleSize < 1) {
                            safeSampleSize = 1;
                        }
                        options.inSampleSize = safeSampleSize;

                        // Remaining scale after sampling, applied through the density ratio.
                        double widthMultiplier = dstWidth / (outWidth / (double) safeSampleSize);
                        double heightMultiplier = dstHeight / (outHeight / (double) safeSampleSize);
                        // Continuing the example: sampling by 2 gives 2000x1500 with multipliers
                        // 0.5 and about 0.667, and case 1 keeps the larger so both sides reach the
                        // target. Sampling by 4 gives 1000x750 with multipliers 1.0 and about
                        // 1.333, and case 2 keeps the smaller, 1.0, so both sides fit.
                        switch (mapping[resizeMode.ordinal()]) {
                            case 1:
                                widthMultiplier = Math.max(widthMultiplier, heightMultiplier);
                                break;
                            case 2:
                                widthMultiplier = Math.min(widthMultiplier, heightMultiplier);
                                break;
                            default:
                                io.bidmachine.ads.networks.adaptiverendering.f.c();
                                return null;
                        }

                        // When config.allowRgb565 is set, upscaling is capped, so the result is
                        // never enlarged past the sampled size.
                        if (config.allowRgb565 && widthMultiplier > 1.0) {
                            widthMultiplier = 1.0;
                        }

                        boolean noScaling = widthMultiplier == 1.0;
                        options.inScaled = !noScaling;
                        if (!noScaling) {
                            // The multiplier becomes the ratio inTargetDensity / inDensity, with
                            // one side at Integer.MAX_VALUE so the other keeps the most precision
                            // while staying within int. For example, 0.5 gives inDensity MAX_VALUE
                            // and inTargetDensity about half of it.
                            if (widthMultiplier > 1.0) {
                                options.inDensity = FlowUtils.roundToInt(Integer.MAX_VALUE / widthMultiplier);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = FlowUtils.roundToInt(Integer.MAX_VALUE * widthMultiplier);
                            }
                        }
                    }
                    // Second pass: decode the bitmap.
                    InputStream decodeStream = bufferedSource.inputStream();
                    Bitmap bitmap;
                    // The full decode consumes the buffered source. If it throws, closeFinally
                    // closes the source with that error, and the original throwable propagates.
                    try {
                        bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            MathUtils2.closeFinally(bufferedSource, error);
                        }
                    }
                    // The source is closed on success too. The error field is checked once more
                    // because this pass read the rest of the stream.
                    bufferedSource.close();
                    Exception throwable3 = errorTrackingSource.error;
                    if (throwable3 != null) {
                        throw throwable3;
                    }
                    DrawableResult result;
                    if (bitmap != null) {
                        // Tagging the bitmap with the display density makes BitmapDrawable show it
                        // at its pixel size instead of rescaling it again.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        // Apply the EXIF flip and rotation.
                        if (isFlipped || rotationDegrees > 0) {
                            // Flip and rotation pivot on the bitmap centre, and the transformed
                            // bounds are then shifted back to the origin. For example, 400x300
                            // rotated 90 degrees maps to left 50, top -50, right 350, bottom 350,
                            // so it is translated by (-50, 50) into a 300x400 bitmap.
                            Matrix matrix = new Matrix();
                            float dx = bitmap.getWidth() / 2.0F;
                            float dy = bitmap.getHeight() / 2.0F;
                            if (isFlipped) {
                                matrix.postScale(-1.0F, 1.0F, dx, dy);
                            }
                            if (rotationDegrees > 0) {
                                matrix.postRotate((float) rotationDegrees, dx, dy);
                            }
                            RectF rectF = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                            matrix.mapRect(rectF);
                            if (rectF.left != 0.0F || rectF.top != 0.0F) {
                                matrix.postTranslate(-rectF.left, -rectF.top);
                            }
                            Bitmap rotated;
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            // A null config from getConfig falls back to ARGB_8888 for the new
                            // bitmap.
                            if (rotationDegrees != 90 && rotationDegrees != 270) {
                                rotated = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                rotated = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(),
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(rotated).drawBitmap(bitmap, matrix, PAINT);
                            // The decoded bitmap is recycled once it has been drawn, and only the
                            // transformed copy goes into the result.
                            bitmap.recycle();
                            bitmap = rotated;
                        }
                        // The flag is true when sampling or density scaling was applied during the
                        // decode.
                        result = new DrawableResult(
                                new BitmapDrawable(context.getResources(), bitmap),
                                options.inSampleSize > 1 || options.inScaled);
                    } else {
                        throw new IllegalStateException(
                                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    return result;
                }
                case 17: {
                    return CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) target);
                }
                case 18: {
                    return CommonTokenNumberProvider.a((SessionRepository) target);
                }
                case 19: {
                    return ComponentActivity.c((ComponentActivity) target);
                }
                case 20: {
                    return Ed.a((Ed) target);
                }
                // Waits on the holder's latch before returning Unit, so the calling thread is held
                // until that wait ends. Anything the wait throws leaves through rethrow.
                case 21: {
                    ((AwaitHolder) target).latch.await();
                    return Unit.INSTANCE;
                }
                case 22: {
                    return Ic.a((Ic) target);
                }
                case 23: {
                    // Revenue is zeroed before the next interstitial load, so the wrapper holds 0
                    // until a later load sets it again.
                    AdWrapper adWrapper = (AdWrapper) target;
                    adWrapper.revenue = 0.0;
                    ((MaxInterstitialAd) adWrapper.maxAd).loadAd();
                    return Unit.INSTANCE;
                }
                case 24: {
                    return L0.a((L0) target);
                }
                case 25: {
                    return RenlaRixBannerAd.c((RenlaRixBannerAd) target);
                }
                case 26: {
                    return RenlaRixInterstitialAd.d((RenlaRixInterstitialAd) target);
                }
                case 27: {
                    return RenlaRixOmniAd.f((RenlaRixOmniAd) target);
                }
                case 28: {
                    return RenlaRixRewardedAd.c((RenlaRixRewardedAd) target);
                }
                default: {
                    // Default case: builds a PolymorphicSerializer for the context's kClass. Its
                    // descriptor is named kotlinx.serialization.Polymorphic, has kind
                    // PolymorphicTag.KIND and no type parameter descriptors.
                    PolymorphicContext polymorphicContext = (PolymorphicContext) target;
                    return new PolymorphicSerializer(
                        ChannelFactory.create(
                            "kotlinx.serialization.Polymorphic",
                            PolymorphicTag.KIND,
                            new SerialDescriptor[0],
                            new DescriptorBuilder(polymorphicContext, 26)
                        ),
                        polymorphicContext.kClass
                    );
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only lets the compiler see
            // that this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
