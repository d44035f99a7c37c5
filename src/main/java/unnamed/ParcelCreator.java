/*
 * One Parcelable.Creator serves thirty parcelable classes: kind picks which class createFromParcel
 * rebuilds and which array type newArray allocates. Kinds 0 to 28 each map to one class and every
 * other value falls to ShareStoryContent in both methods, so the two switches must stay aligned.
 * Most cases hand the parcel to the class's own Parcel constructor; the rest read fields here, and
 * those reads must follow exactly the order in which the data was written, because a Parcel stores
 * values by position, not by name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import coil.memory.MemoryCache$Key;

import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.AppGroupCreationContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.messaging.RemoteMessage;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so an instance only ever creates one class.
     */
    public final int kind;


    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(final Parcel p) {
        final int kind = this.kind;
        switch (kind) {
            // Any kind outside 0 to 28, negatives included, builds ShareStoryContent.
            default: {
                return new ShareStoryContent(p);
            }
            case 28: {
                return new SharePhotoContent(p);
            }
            case 27: {
                return new SharePhoto(p);
            }
            case 26: {
                return new ShareMessengerURLActionButton(p);
            }
            case 25: {
                return new ShareMediaContent(p);
            }
            case 24: {
                return new ShareLinkContent(p);
            }
            case 23: {
                return new ShareHashtag(p);
            }
            case 22: {
                return new ShareFeedContent(p);
            }
            case 21: {
                // After the class's own constructor consumes its part of the parcel, three more
                // values follow in order: a string stored in h, an arguments parcelable and a
                // textures parcelable.
                final ShareCameraEffectContent shareCameraEffectContent = new ShareCameraEffectContent(p);
                shareCameraEffectContent.h = p.readString();
                // The read arguments are copied into a fresh bundle held by a new holder, so the
                // content gets its own CameraEffectArguments; when the parcelable read is null,
                // the copy is skipped and i still receives a new object built from the untouched
                // holder.
                final MultiTaskHolder argumentsHolder = new MultiTaskHolder(4);
                final CameraEffectArguments arguments = (CameraEffectArguments)p.readParcelable(CameraEffectArguments.class.getClassLoader());
                if (arguments != null) {
                    ((Bundle)argumentsHolder.contents).putAll(arguments.b);
                }
                shareCameraEffectContent.i = new CameraEffectArguments(argumentsHolder);
                // Textures follow the same pattern: copy into a fresh builder's bundle when
                // present, otherwise j gets a new object over the builder's untouched bundle.
                final TextureBundleBuilder texturesBuilder = new TextureBundleBuilder();
                final CameraEffectTextures textures = (CameraEffectTextures)p.readParcelable(CameraEffectTextures.class.getClassLoader());
                if (textures != null) {
                    texturesBuilder.bundle.putAll(textures.b);
                }
                shareCameraEffectContent.j = new CameraEffectTextures(texturesBuilder);
                return shareCameraEffectContent;
            }
            case 20: {
                // Only a strong binder is read; when it is null the receiver's b stays null,
                // otherwise b gets either the in-process stream or a proxy.
                final ResultReceiver receiver = new ResultReceiver();
                final IBinder binder = p.readStrongBinder();
                final int transactionCode = StreamStub.TRANSACTION_CODE;
                XmppStream stream = null;
                if (binder != null) {
                    // Use the local implementation when in-process, otherwise wrap the binder in a proxy.
                    final IInterface localInterface = binder.queryLocalInterface(XmppStream.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof XmppStream) {
                        stream = (XmppStream)localInterface;
                    }
                    else {
                        // A new proxy wraps the binder through its remote field whenever the local
                        // lookup returns null or an object of another type.
                        final XmppStreamProxy proxy = new XmppStreamProxy();
                        stream = proxy;
                        proxy.remote = binder;
                    }
                }
                receiver.b = stream;
                return receiver;
            }
            case 19: {
                // SafeParcel layout: validateObjectHeader reads the object header and returns its
                // end position, and fields are read until the data position reaches that end.
                final int v = SafeParcelReader.validateObjectHeader(p);
                Bundle bundle = null;
                while (p.dataPosition() < v) {
                    final int header = SafeParcelReader.readHeader(p);
                    // Only field id 2 is used, as the message bundle; fields with other ids are
                    // skipped using the size their header encodes.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(p, header);
                    }
                    else {
                        // If id 2 appears twice the later bundle wins; if it never appears the
                        // message is built with a null bundle.
                        bundle = SafeParcelReader.createBundle(p, header);
                    }
                }
                // Fails with a parse error unless reading stopped exactly at the object's end
                // position.
                SafeParcelReader.ensureAtEnd(p, v);
                return new RemoteMessage(bundle);
            }
            case 18: {
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching their order in the parcel.
                return new RatingCompat(p.readInt(), p.readFloat());
            }
            case 17: {
                final RangeDateSelector rangeDateSelector = new RangeDateSelector();
                // All four fields are reset, but only d and e are then filled, each as a possibly
                // null Long through readValue; f and g stay null.
                rangeDateSelector.d = null;
                rangeDateSelector.e = null;
                rangeDateSelector.f = null;
                rangeDateSelector.g = null;
                rangeDateSelector.d = (Long)p.readValue(Long.class.getClassLoader());
                rangeDateSelector.e = (Long)p.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            }
            case 16: {
                return new PlaybackStateCompat(p);
            }
            case 15: {
                final ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Five ints are read into b, d, e, f and then c; this sequence, not the field
                // order, has to mirror how they were written.
                parcelableVolumeInfo.b = p.readInt();
                parcelableVolumeInfo.d = p.readInt();
                parcelableVolumeInfo.e = p.readInt();
                parcelableVolumeInfo.f = p.readInt();
                parcelableVolumeInfo.c = p.readInt();
                return parcelableVolumeInfo;
            }
            case 14: {
                // Layout is a count, a key array and a value array; both arrays are sized from the
                // count because readIntArray throws when the stored length differs.
                final int int1 = p.readInt();
                final ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(int1);
                final int[] array = new int[int1];
                final int[] array2 = new int[int1];
                p.readIntArray(array);
                p.readIntArray(array2);
                // Pairs are inserted by index: keys [3, 7] with values [10, 20] map 3 to 10 and 7
                // to 20; a repeated key keeps the later value.
                for (int i = 0; i < int1; ++i) {
                    parcelableSparseIntArray.put(array[i], array2[i]);
                }
                return parcelableSparseIntArray;
            }
            case 13: {
                // Same layout as the int case, with a boolean array for the values and the same
                // length requirement.
                final int int2 = p.readInt();
                final ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(int2);
                final int[] array3 = new int[int2];
                final boolean[] array4 = new boolean[int2];
                p.readIntArray(array3);
                p.readBooleanArray(array4);
                for (int j = 0; j < int2; ++j) {
                    parcelableSparseBooleanArray.put(array3[j], array4[j]);
                }
                return parcelableSparseBooleanArray;
            }
            case 12: {
                // Layout is a non-null string, a pair count and that many name/value string pairs;
                // checkNotNull throws on any null string instead of building a partial key.
                final String s = p.readString();
                Intrinsics.checkNotNull((Object)s);
                final int int3 = p.readInt();
                // LinkedHashMap keeps the pairs in parcel order; a repeated name keeps its last
                // value.
                final Map map = new LinkedHashMap(int3);
                for (int k = 0; k < int3; ++k) {
                    final String s1 = p.readString();
                    Intrinsics.checkNotNull((Object)s1);
                    final String s2 = p.readString();
                    Intrinsics.checkNotNull((Object)s2);
                    map.put(s1, s2);
                }
                return new MemoryCache$Key(s, map);
            }
            case 11: {
                // A null loader makes readParcelable use the framework's default class loader; the
                // token is built with null as its second argument.
                final Parcelable parcelable = p.readParcelable((ClassLoader)null);
                return new MediaSessionCompat$Token(parcelable, null);
            }
            case 10: {
                return new MediaSessionCompat$QueueItem(p);
            }
            case 9: {
                return new MediaMetadataCompat(p);
            }
            case 8: {
                // The platform creator decodes the description first; if it yields null, the whole
                // result is null.
                final Object created = MediaDescription.CREATOR.createFromParcel(p);
                if (created == null) {
                    return null;
                }
                final MediaDescription mediaDescription = (MediaDescription)created;
                final String mediaId = MediaDescriptionReader.getMediaId(mediaDescription);
                final CharSequence title = MediaDescriptionReader.getTitle(mediaDescription);
                final CharSequence subtitle = MediaDescriptionReader.getSubtitle(mediaDescription);
                final CharSequence description = MediaDescriptionReader.getDescription(mediaDescription);
                final Bitmap iconBitmap = MediaDescriptionReader.getIconBitmap(mediaDescription);
                final Uri iconUri = MediaDescriptionReader.getIconUri(mediaDescription);
                Bundle extras = MediaDescriptionReader.getExtras(mediaDescription);
                if (extras != null) {
                    extras = BundleHelper.unparcel(extras);
                }
                final Uri mediaUri;
                if (extras != null) {
                    mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                else {
                    mediaUri = null;
                }
                // The media URI travels inside the extras; strip it (and the placeholder flag) back out.
                if (mediaUri != null) {
                    // When the extras hold only the URI and the placeholder flag, size 2, nothing
                    // else remains, so extras becomes null instead of an empty bundle.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                        extras = null;
                    }
                    else {
                        // Otherwise both keys are removed and the remaining entries are kept.
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // With no URI in the extras, the description's own media URI is used, read through
                // MediaUriReader.
                final Uri resolvedMediaUri = mediaUri == null ? MediaUriReader.getMediaUri(mediaDescription) : mediaUri;
                final MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, description,
                        iconBitmap, iconUri, extras, resolvedMediaUri);
                // The platform object is kept on the compat object's j field.
                compat.j = mediaDescription;
                return compat;
            }
            case 7: {
                return new MediaBrowserCompat$MediaItem(p);
            }
            case 6: {
                return new GameRequestContent(p);
            }
            case 5: {
                // A single long is read as the validator's boundary point; the backward case below
                // uses the same layout.
                return new DateValidatorPointForward(p.readLong());
            }
            case 4: {
                return new DateValidatorPointBackward(p.readLong());
            }
            case 3: {
                return new CameraEffectTextures(p);
            }
            case 2: {
                return new CameraEffectArguments(p);
            }
            case 1: {
                // These defaults are all overwritten below, since j, l, m, n and t are each read
                // again from the parcel.
                final BadgeState$State badgeState$State = new BadgeState$State();
                badgeState$State.j = 255;
                badgeState$State.l = -2;
                badgeState$State.m = -2;
                badgeState$State.n = -2;
                badgeState$State.t = Boolean.TRUE;
                // Read order is fixed: an int, seven serialized Integers, an int, a string, three
                // ints, two strings, an int, ten Integers, then a Boolean, a Locale and a Boolean.
                badgeState$State.b = p.readInt();
                // readSerializable returns null when null was written, and the casts keep it, so
                // these boxed fields may be null.
                badgeState$State.c = (Integer)p.readSerializable();
                badgeState$State.d = (Integer)p.readSerializable();
                badgeState$State.e = (Integer)p.readSerializable();
                badgeState$State.f = (Integer)p.readSerializable();
                badgeState$State.g = (Integer)p.readSerializable();
                badgeState$State.h = (Integer)p.readSerializable();
                badgeState$State.i = (Integer)p.readSerializable();
                badgeState$State.j = p.readInt();
                badgeState$State.k = p.readString();
                badgeState$State.l = p.readInt();
                badgeState$State.m = p.readInt();
                badgeState$State.n = p.readInt();
                badgeState$State.p = p.readString();
                badgeState$State.q = p.readString();
                badgeState$State.r = p.readInt();
                badgeState$State.s = (Integer)p.readSerializable();
                badgeState$State.u = (Integer)p.readSerializable();
                badgeState$State.v = (Integer)p.readSerializable();
                badgeState$State.w = (Integer)p.readSerializable();
                badgeState$State.x = (Integer)p.readSerializable();
                badgeState$State.y = (Integer)p.readSerializable();
                badgeState$State.z = (Integer)p.readSerializable();
                badgeState$State.C = (Integer)p.readSerializable();
                badgeState$State.A = (Integer)p.readSerializable();
                badgeState$State.B = (Integer)p.readSerializable();
                badgeState$State.t = (Boolean)p.readSerializable();
                badgeState$State.o = (Locale)p.readSerializable();
                badgeState$State.D = (Boolean)p.readSerializable();
                return badgeState$State;
            }
            case 0: {
                return new AppGroupCreationContent(p);
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            default: {
                return new ShareStoryContent[n];
            }
            case 28: {
                return new SharePhotoContent[n];
            }
            case 27: {
                return new SharePhoto[n];
            }
            case 26: {
                return new ShareMessengerURLActionButton[n];
            }
            case 25: {
                return new ShareMediaContent[n];
            }
            case 24: {
                return new ShareLinkContent[n];
            }
            case 23: {
                return new ShareHashtag[n];
            }
            case 22: {
                return new ShareFeedContent[n];
            }
            case 21: {
                return new ShareCameraEffectContent[n];
            }
            case 20: {
                return new ResultReceiver[n];
            }
            case 19: {
                return new RemoteMessage[n];
            }
            case 18: {
                return new RatingCompat[n];
            }
            case 17: {
                return new RangeDateSelector[n];
            }
            case 16: {
                return new PlaybackStateCompat[n];
            }
            case 15: {
                return new ParcelableVolumeInfo[n];
            }
            case 14: {
                return new ParcelableSparseIntArray[n];
            }
            case 13: {
                return new ParcelableSparseBooleanArray[n];
            }
            case 12: {
                return new MemoryCache$Key[n];
            }
            case 11: {
                return new MediaSessionCompat$Token[n];
            }
            case 10: {
                return new MediaSessionCompat$QueueItem[n];
            }
            case 9: {
                return new MediaMetadataCompat[n];
            }
            case 8: {
                return new MediaDescriptionCompat[n];
            }
            case 7: {
                return new MediaBrowserCompat$MediaItem[n];
            }
            case 6: {
                return new GameRequestContent[n];
            }
            case 5: {
                return new DateValidatorPointForward[n];
            }
            case 4: {
                return new DateValidatorPointBackward[n];
            }
            case 3: {
                return new CameraEffectTextures[n];
            }
            case 2: {
                return new CameraEffectArguments[n];
            }
            case 1: {
                return new BadgeState$State[n];
            }
            case 0: {
                return new AppGroupCreationContent[n];
            }
        }
    }
}
