/*
 * Bundles many unrelated roles into one class: the int kind, set by the constructor, records the
 * role, and the final target holds the object that role works on. Each method casts target to the
 * type its role needs, so it only works on an instance built for that role and throws
 * ClassCastException otherwise. Roles include an audio attributes builder, a field writer that
 * registers itself on its output, menu and toolbar callbacks that forward events to the target's
 * listeners, a JPEG length trimmer and an audio settings resolver. Several constructors and
 * factories pick target by API level, so the same call can build different objects on different
 * devices.
 */
package app.holder;

import android.content.ClipDescription;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Range;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.datastore.preferences.protobuf.f1_2;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import audiosettings.AudioSettingsBuilder;
import audiospec.AudioSpecData;
import camera2quirk.Camera2Quirks;
import cameraimpl.CameraConfigOptions;
import cameraimpl.ConfigBundle;
import cameraimpl.ConfigReader;
import camerax.AudioConfigs;
import camerax.StillImageCapture;
import characteristics.CharacteristicsCompat;
import com.google.common.base.Preconditions;
import corequirk.CoreQuirks;
import delegates.Api30Delegate;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfilesImpl;
import emoji.TextViewHelper;
import fontprovider.FontResult;
import fonts.FontStyleExtractor;
import futureutils.ListResultFuture;
import host.HostComponent;
import inputcontent.ContentInfoApi25;
import media.AudioAttributesBuilder;
import menu.CascadingPopup;
import menu.HoverTask;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenuInfo;
import menu.SubMenuModel;
import unnamed.LegacyDelegate;
import util.ValueSupplier;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderLegacy;
import viewcompat.MenuItemsProvider;
import widget.ItemHoverListener;
import widget.OverflowPresenter;
import widget.StateObserver;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements many callback and builder interfaces at once; which of them do anything useful for an
 * instance depends on the constructor that made it.
 */
public class TypedHolder implements MenuCallback, StateObserver, PresenterCallback, ItemHoverListener, Resolver,
        ConfigReader, ValueSupplier, FontStyleExtractor, AudioAttributesBuilder {

    // Selects which role this instance plays
    public int kind;
    // Object the current role works on
    public final Object target;

    /**
     * Valid only when target was built as a CameraConfigOptions; the cast throws otherwise.
     */
    @Override
    public final CameraConfigOptions getConfig() {
        return (CameraConfigOptions) target;
    }

    /**
     * Both font style readers take their values straight from the FontResult passed in and ignore
     * target, so they work on an instance of any kind.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontResult) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontResult) font).italic;
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onStateCleared(int state) {

    }

    /**
     * Delegates to setUsage2, so the mapping of usage 16 to 12 applies on the interface path too.
     */
    @Override
    public AudioAttributesBuilder setUsage(int usage) {
        return setUsage2(usage);
    }

    /**
     * Builds the platform AudioAttributes from the builder held in target and wraps it, so usage,
     * content type and flags set earlier through the chained setters all end up here.
     */
    @Override
    public AudioAttributesImpl build() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) target).build());
    }

    /**
     * Always kind 12; the delegate depends on the API level, Api30Delegate from API 30 and a
     * LegacyDelegate made with 22 below it.
     */
    public static TypedHolder create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new TypedHolder(12, new Api30Delegate());
        } else {
            return new TypedHolder(12, new LegacyDelegate(22));
        }
    }

    /**
     * Returns DynamicRangeDefaults.DEFAULT below API 33 or when the camera reports no dynamic
     * range profiles, and otherwise a kind 7 holder wrapping ProfilesImpl.
     */
    public static TypedHolder fromCharacteristics(CharacteristicsCompat characteristics) {
        TypedHolder dynamicRanges = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles dynamicRangeProfiles = characteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
                    "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API "
                        + "33 "
                        + "or higher.");
                dynamicRanges = new TypedHolder(7, new ProfilesImpl(dynamicRangeProfiles));
            }
        }
        // Fall back to the default dynamic ranges if not available.
        return (dynamicRanges == null) ? DynamicRangeDefaults.DEFAULT : dynamicRanges;
    }

    /**
     * General constructor: the caller picks both kind and target, so the pairing must match what
     * the methods called later cast target to.
     */
    public TypedHolder(int type, Object object) {
        kind = type;
        target = object;
    }

    /**
     * Kind 23 content info: API 25 and up wraps ContentInfoApi25, older levels build
     * ContentInfoCompatImpl with the extra arguments 14 and 0.
     */
    public TypedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 23;
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new ContentInfoApi25(contentUri, description, linkUri) :
            new ContentInfoCompatImpl(contentUri, description, linkUri, 14, 0);
    }

    /**
     * Kind 28 holder that wraps the view in a new TextViewHelper.
     */
    public TypedHolder(TextView view) {
        kind = 28;
        Preconditions.checkNotNull(view, "textView cannot be null");
        target = new TextViewHelper(view);
    }

    public TypedHolder(ConfigBundle config) {
        this(15, config);
    }

    /**
     * Kind 24 holder whose target is a fresh AtomicInteger at 0, read back by getCounter.
     */
    public TypedHolder(cn.jpush.android.ab.e_2 info) {
        kind = 24;
        target = new AtomicInteger(0);
    }

    public TypedHolder(HostComponent camera) {
        kind = 17;
        target = camera;
    }

    /**
     * Kind 25 holder around a fresh AtomicBoolean that starts as false.
     */
    public TypedHolder(FlagHost host) {
        kind = 25;
        target = new AtomicBoolean(false);
    }

    /**
     * Kind 26 field writer. Storing this holder in the output's p field lets writeGroup pass
     * output.p, which is then this same holder, to the schema for nested content. A null output
     * throws NullPointerException before any field is set.
     */
    public TypedHolder(androidx.datastore.preferences.protobuf.p_2 output) {
        kind = 26;

        if (output != null) {
            target = output;
            output.p = this;
        } else {
            throw new NullPointerException("output");
        }
    }

    /**
     * Kind 21 insets builder chosen by API level: InsetsBuilderApi30 from API 30,
     * InsetsBuilderLegacy below it.
     */
    public TypedHolder(Object object) {
        kind = 21;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            target = new InsetsBuilderApi30();
        } else {
            target = new InsetsBuilderLegacy();
        }
    }

    /**
     * Resolves audio settings from the AudioSpecData in target; source and format come from
     * AudioConfigs, while channel count and sample rate each fall back to a fixed value when the
     * spec leaves them open.
     */
    @Override
    public final Object get() {
        AudioSpecData spec = (AudioSpecData) target;
        int audioSource = AudioConfigs.resolveAudioSource(spec);
        int sourceFormat = AudioConfigs.resolveSourceFormat(spec);
        int channelCount = spec.channelCount;
        Integer unset = -1;
        // A spec channel count of -1 becomes 1; any other value, such as 2, is passed on
        // unchanged.
        if (channelCount == -1) {
            androidx.camera.extensions.internal.sessionprocessor.f_2.c("DefAudioResolver",
                    "Using fallback AUDIO channel count: 1");
            channelCount = 1;
        } else {
            androidx.camera.extensions.internal.sessionprocessor.f_2.c("DefAudioResolver",
                    "Using supplied AUDIO channel count: " + channelCount);
        }
        Range<Integer> sampleRateRange = spec.sampleRate;
        int sampleRate;
        // Only the exact auto range gets 44100 Hz; any other range goes to selectSampleRate with
        // its upper bound as the preferred rate, so a range of 8000 to 48000 passes 48000 as the
        // last argument.
        if (AudioSpecData.SAMPLE_RATE_RANGE_AUTO.equals(sampleRateRange)) {
            androidx.camera.extensions.internal.sessionprocessor.f_2.c("DefAudioResolver",
                    "Using fallback AUDIO sample rate: 44100Hz");
            sampleRate = 44100;
        } else {
            sampleRate = AudioConfigs.selectSampleRate(sampleRateRange, channelCount, sourceFormat,
                    sampleRateRange.getUpper());
            androidx.camera.extensions.internal.sessionprocessor.f_2.c("DefAudioResolver",
                    "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz");
        }
        // The resolved values overwrite every builder field before build, so the result carries
        // exactly the four values computed above.
        AudioSettingsBuilder builder = new AudioSettingsBuilder();
        builder.audioSource = unset;
        builder.sampleRate = unset;
        builder.channelCount = unset;
        builder.audioFormat = unset;
        builder.audioSource = audioSource;
        builder.audioFormat = sourceFormat;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        return builder.build();
    }

    /**
     * Only valid for the kind 24 holder; reads the AtomicInteger without changing it.
     */
    public final int getCounter() {
        return ((AtomicInteger) target).get();
    }

    /**
     * Returns how many leading bytes of bs make up the JPEG. With no LargeJpegImageQuirk in
     * target, or when none of the device, quirk and size checks hit, the full length comes back
     * unchanged.
     */
    public final int getJpegDataLength(byte[] bs) {
        LargeJpegImageQuirk quirk = (LargeJpegImageQuirk) target;
        if (quirk != null) {
            boolean affectedDevice = "Samsung".equalsIgnoreCase(Build.BRAND)
                    && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US));
            // Trimming runs for a listed brand and model, when LargeJpegImageQuirk.e() is true, or
            // for any buffer larger than 10,000,000 bytes.
            if (affectedDevice || LargeJpegImageQuirk.e() || bs.length > 10000000) {
                // Walk the JPEG segments up to the start of scan, then search for the end-of-image marker.
                int segmentLength;
                // Starts at 2 to skip the two-byte start marker, then jumps one segment at a time;
                // pos + 4 keeps the two marker bytes and two length bytes in range. Example: FF E1
                // 00 10 at pos 2 gives segmentLength 16, so the next pos is 2 + 16 + 2 = 20.
                for (int pos = 2; pos + 4 <= bs.length; pos += segmentLength + 2) {
                    // A byte other than -1 here means the segment chain is broken, so the loop
                    // stops and the full length is returned.
                    if (bs[pos] != -1) {
                        break;
                    }
                    int scan = pos + 2;
                    segmentLength = (bs[scan] & 0xff) << 8 | bs[pos + 3] & 0xff;
                    // At the scan segment the length field no longer matters; bytes are checked
                    // one at a time for the -1, -39 pair and the result ends just after it, while
                    // a missing pair keeps the full length.
                    if (bs[pos + 1] == -38) {
                        while (scan + 2 <= bs.length) {
                            if (bs[scan] == -1 && bs[scan + 1] == -39) {
                                return scan + 2;
                            }
                            scan++;
                        }
                        return bs.length;
                    }
                }
            }
        }
        return bs.length;
    }

    /**
     * Clears the locked flash mode while holding that same reference as the lock, and reapplies
     * flash only when the cleared value differs from the current mode, so a null or equal value
     * leaves flash untouched.
     */
    public final void resetPending() {
        StillImageCapture capture = (StillImageCapture) target;
        synchronized (capture.lockedFlashMode) {
            Integer lockedFlashMode = capture.lockedFlashMode.getAndSet(null);
            if (lockedFlashMode != null && lockedFlashMode.intValue() != capture.getFlashMode()) {
                capture.updateFlashMode();
            }
        }
    }

    /**
     * Stores the completer on the ListResultFuture held in target and returns a label built from
     * this holder's toString.
     */
    @Override
    public final String attachCompleter(Completer completer) {
        ListResultFuture future = (ListResultFuture) target;
        Preconditions.checkState(future.completer == null, "The result can only set once!");
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }

    public final void writeBool(int fieldNumber, boolean value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).e1(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.i_2 value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).g1(fieldNumber, value);
    }

    /**
     * Sends the raw IEEE 754 bit pattern through k1, the same call writeFixed64 uses; 1.0 goes out
     * as 0x3FF0000000000000.
     */
    public final void writeDouble(int fieldNumber, double value) {
        androidx.datastore.preferences.protobuf.p_2 output = (androidx.datastore.preferences.protobuf.p_2) target;
        output.k1(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Uses t1, the unsigned varint that writeSInt32 also ends in, so 2^31 takes five bytes.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).t1(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).i1(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).k1(fieldNumber, value);
    }

    /**
     * Float counterpart of writeDouble: the raw 32-bit pattern goes through i1, as in
     * writeFixed32, so 1.0f becomes 0x3F800000.
     */
    public final void writeFloat(float value, int fieldNumber) {
        androidx.datastore.preferences.protobuf.p_2 output = (androidx.datastore.preferences.protobuf.p_2) target;
        output.i1(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Brackets the group between two s1 calls with 3 and 4, the protocol buffer start-group and
     * end-group wire types, and hands output.p, set to this holder by the kind 26 constructor, to
     * the schema for the body.
     */
    public final void writeGroup(int fieldNumber, f1_2 schema, Object message) {
        androidx.datastore.preferences.protobuf.p_2 output = (androidx.datastore.preferences.protobuf.p_2) target;
        androidx.datastore.preferences.protobuf.b_2 groupMessage = (androidx.datastore.preferences.protobuf.b_2) message;
        output.s1(fieldNumber, 3);
        schema.i(groupMessage, output.p);
        output.s1(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).m1(fieldNumber, value);
    }

    /**
     * writeInt64, writeUInt64 and the ZigZag writeSInt64 all end in v1.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).v1(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, f1_2 schema, Object message) {
        ((androidx.datastore.preferences.protobuf.p_2) target).o1(fieldNumber,
                (androidx.datastore.preferences.protobuf.b_2) message, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).i1(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).k1(fieldNumber, value);
    }

    /**
     * Example: 1 becomes 2 and -1 becomes 1, because value >> 31 spreads the sign bit across all
     * 32 bits before the XOR, so small negative numbers stay small.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        // ZigZag encoding
        ((androidx.datastore.preferences.protobuf.p_2) target).t1(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * The same mapping on 64 bits: -2 becomes 3 and 2 becomes 4.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        // ZigZag encoding
        ((androidx.datastore.preferences.protobuf.p_2) target).v1(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * Enum values are int32 on the wire: m1, as in writeInt32, sign-extends a negative value.
     */
    public final void writeEnum(int fieldNumber, int value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).m1(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((androidx.datastore.preferences.protobuf.p_2) target).v1(fieldNumber, value);
    }

    /**
     * Cancels only the HoverTask that onItemHoverEnter posted with this menu as its token.
     */
    @Override
    public final void onItemHoverExit(MenuModel menu, MenuItem item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Picks target from kind: 29 gives an AudioAttributes.Builder, 8, 9 and 14 give quirk lookups
     * that may be null, and anything else an empty ArrayDeque. getJpegDataLength reads the kind 14
     * lookup and treats null as no trimming.
     */
    public TypedHolder(int kind, int extra) {

        this.kind = kind;
        switch(kind) {
            case 29:
                this.target = new AudioAttributes.Builder();
                break;
            case 8:
                this.target = Camera2Quirks.get( SmallDisplaySizeQuirk.class );
                break;
            case 9:
                this.target = Camera2Quirks.get( ExtraSupportedSurfaceCombinationsQuirk.class );
                 break;
            case 14:
                this.target = CoreQuirks.get( LargeJpegImageQuirk.class );
                break;
            default:
                this.target = new ArrayDeque<>( );
                break;
        }
    }

    /**
     * Kind 1 never handles a selection; every other kind treats target as a Toolbar and forwards
     * to its O callback, returning false when that is unset.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        switch( this.kind ) {
            case 1: {
                return false;
            }
            default: {
                MenuCallback callback = ((Toolbar) this.target).O;
                return callback != null && callback.onMenuItemSelected( menu, item );
            }
        }
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        switch( this.kind ) {
            case 1: {
                // Kind 1 toggles the window panel for feature 108: it closes the panel when the
                // overflow menu is showing and otherwise opens it only if onPreparePanel returns
                // true.
                ToolbarActionBarHost actionBar = (ToolbarActionBarHost) this.target;
                ActionMenuView menuView = actionBar.decorToolbar.toolbar.a;
                boolean overflowShowing = false;
                if (menuView != null) {
                    OverflowPresenter presenter = menuView.t;
                    overflowShowing = presenter != null && presenter.isOverflowMenuShowing();
                }
                Window.Callback windowCallback = actionBar.windowCallback;
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, menu);
                } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    windowCallback.onMenuOpened(108, menu);
                }
                return;
            }
            default: {
                // Other kinds treat target as a Toolbar; when its overflow is not showing, every
                // registered menu provider is visited before the O callback, if set, receives the
                // change.
                Toolbar toolbar = (Toolbar) this.target;
                OverflowPresenter presenter = toolbar.a.t;
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (MenuItemsProvider provider : toolbar.G.menuProviders) {
                        ((androidx.fragment.app.n0_2) provider).a.t();
                    }
                }
                MenuCallback callback = toolbar.O;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
        }
    }

    /**
     * Chained setter on the kind 29 AudioAttributes.Builder; returns this so further setters can
     * follow.
     */
    public final AudioAttributesBuilder setContentType2(int contentType) {
        ((AudioAttributes.Builder) target).setContentType( contentType );
        return this;
    }

    /**
     * Closing a submenu also closes its root menu with false; the event then goes on to the
     * presenter's own callback, if one is set.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }

        PresenterCallback callback = ((OverflowPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing );
        }
    }

    /**
     * Returns false for the presenter's own menu, so only other submenus reach the callback, and a
     * missing callback also yields false.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        OverflowPresenter presenter = (OverflowPresenter) target;

        if (menu == presenter.menu) {
            return false;
        }
        return presenter.callback != null ? presenter.callback.onOpenSubMenu( menu ) : false;

    }

    /**
     * Clears every pending hover task first, so moving between items never leaves an older task
     * queued.
     */
    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);

        // Finds the hovered menu's index among the shown menus; a menu that is not shown ends the
        // call with nothing scheduled.
        int count = popup.showingMenus.size();
        int index = -1;
        for (int j = 0; j < count; j++) {
            if (menu == popup.showingMenus.get(j).menu) {
                index = j;
                break;
            }
        }
        if (index == -1) {
            return;
        }

        // Hovering an item schedules the menu shown after this one.
        int next = index + 1;
        // Example: with root and sub shown and the pointer in root at index 0, nextInfo is sub;
        // hovering in the last shown menu gives null.
        ShownMenuInfo nextInfo = next < popup.showingMenus.size() ? popup.showingMenus.get(next) : null;
        HoverTask task = new HoverTask(this, nextInfo, item, menu, 0);
        // The task runs 200 ms later on the uptime clock and carries menu as its token, so
        // onItemHoverExit for the same menu can cancel it before it runs.
        long time = SystemClock.uptimeMillis( ) + 200L;
        popup.handler.postAtTime( task, menu, time);
    }

    /**
     * Example: 16 reaches the builder as 12, and every other value passes through unchanged.
     */
    public TypedHolder setUsage2(int usage) {
        // Usage 16 is passed on as 12.
        int mappedUsage = usage == AudioAttributes.USAGE_ASSISTANT ? AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE : usage;
        ((AudioAttributes.Builder) target).setUsage(mappedUsage);
        return this;
    }

    /**
     * Flags go to the builder as given; returns this for chaining.
     */
    public final AudioAttributesBuilder setFlags2(int flags) {
        ((AudioAttributes.Builder) target).setFlags( flags );
        return this;
    }
}
