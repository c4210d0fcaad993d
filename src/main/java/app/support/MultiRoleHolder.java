/*
 * Bundles many unrelated helper roles into one class that keeps a kind number and two untyped
 * slots, first and second. Each constructor fills the slots for one role, and that role's methods
 * cast them back to the types they expect, so a method called on an instance built for a different
 * role fails with ClassCastException or NullPointerException. The roles shown include a
 * cross-process file lock, JSON persistence of an installation record, Room queries and inserts, a
 * WebVTT parser, an MPEG program-stream timestamp search, a transport-stream section reader,
 * in-app review requests and action-mode callbacks. The instances share no state with each other;
 * whatever state a role has lives in its own two slots.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.util.DebugUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.text.TextAnnotation;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ColorParser;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.util.MultiClassKey;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import app.picker.ImageOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.common.base.Ascii;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import appcompat.AppCompatDelegateState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import collections.SparseArrayData;

import review.QueuedRequest;

import extractor.SectionReader;
import extractor.TsExtractorState;

public final class MultiRoleHolder implements OnApplyWindowInsetsListener, firestoreui.SnapshotParser, support.MergedSupertype, Continuation, DataSource.Factory, SubtitleParser,
        extractor.TimestampSeeker, SectionPayloadReader
{
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Role-dependent slot. Examples from the constructors and methods: the FileChannel of a lock,
     * the lazily built installation File, a RoomDatabase, a ParsableByteArray for WebVTT input, or
     * the ordered bucket list for resource registration.
     */
    public Object first;
    /**
     * Second role-dependent slot. Examples: the FileLock, the FirebaseApp, a LruCache's backing
     * parser, a scratch ParsableByteArray for the timestamp search, or the cached unmodifiable map
     * built by getSnapshot.
     */
    public Object second;

    /**
     * Stores both slots exactly as given. acquireLock uses this constructor with kind 12 so that
     * releaseLock later finds the channel in first and the lock in second.
     */
    public MultiRoleHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Returns null when the lock file cannot be opened or locked.
    public static MultiRoleHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // Every caller names the same file in the app's files directory, so all processes of
            // the app contend for one lock.
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // FileChannel.lock blocks until this process can hold an exclusive lock on the whole
            // file. OverlappingFileLockException means this JVM already holds it through another
            // channel.
            lock = channel.lock();
            // The caller owns the returned holder and must call releaseLock on it, or the file
            // stays locked until the channel is garbage collected or the process ends.
            return new MultiRoleHolder(12, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup releases the lock before closing the channel. If lock() itself threw, lock
            // is still null and only the channel is closed.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {}
            }
            return null;
        }
    }

    /**
     * Asks the framework to re-dispatch insets to the sub-decor first, then forwards the prepare
     * call to the wrapped platform callback.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menu) {
        ViewCompat.requestApplyInsets(((AppCompatDelegateState) this.second).subDecor);
        appcompat.ActionModeCallbackWrapper wrapper = (appcompat.ActionModeCallbackWrapper) this.first;
        SupportActionModeWrapper actionMode = wrapper.getActionModeWrapper(mode);
        SimpleArrayMap menus = (SimpleArrayMap) wrapper.menus;
        // The menus map caches one MenuWrapperICS per MenuBuilder. Repeated prepare calls for the
        // same menu therefore give the callback the same wrapper object instead of a new one each
        // time.
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) wrapper.context, menu);
            menus.put(menu, wrappedMenu);
        }
        // The wrapped callback's return value is passed straight back; it tells the framework
        // whether the menu changed.
        return ((ActionMode.Callback) wrapper.wrappedCallback).onPrepareActionMode(actionMode, wrappedMenu);
    }

    /**
     * A null provider does nothing. Otherwise the picker intent is built from the options object
     * in first and handed to the Function1 in second, which decides how to launch it; this method
     * never starts an activity itself.
     */
    public void startImagePicker(ImageProvider provider) {
        if (provider != null) {
            ImageOptions builder = (ImageOptions) this.first;
            // The chosen provider is written back into the options object, so later reads of
            // builder.provider see this choice.
            builder.provider = provider;
            Intent intent = new Intent(builder.activity, ImagePickerActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("extra.image_provider", builder.provider);
            extras.putStringArray("extra.mime_types", builder.mimeTypes);
            extras.putBoolean("extra.crop", builder.crop);
            extras.putFloat("extra.crop_x", builder.cropX);
            extras.putFloat("extra.crop_y", builder.cropY);
            extras.putInt("extra.max_width", builder.maxWidth);
            extras.putInt("extra.max_height", builder.maxHeight);
            extras.putLong("extra.image_max_size", builder.maxSize);
            // The save directory extra is always null here, whatever the options object holds.
            extras.putString("extra.save_directory", null);
            intent.putExtras(extras);
            ((Function1) this.second).invoke(intent);
        }
    }

    /**
     * Locks on the map itself rather than on this holder, so other code that touches the same
     * ArrayMap must lock on it too. A second call with the same three classes replaces the list
     * stored for that key.
     */
    public void putResourceClasses(Class modelClass, Class resourceClass, Class transcodeClass, List resourceClasses) {
        synchronized ((ArrayMap) this.second) {
            ((ArrayMap) this.second).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), resourceClasses);
        }
    }

    /**
     * Reads the whole installation file into memory in chunks of 16384 bytes, then parses it as
     * JSON. A missing file, a read error or invalid JSON all fall back to an empty object. In that
     * case every string field becomes null, the status index becomes 0 and both times become 0.
     */
    public installations.PersistedInstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int statusIndex = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        // The stored index selects an entry of the table returned by enumValues(5). An index
        // outside that table throws ArrayIndexOutOfBoundsException, which this method does not
        // catch.
        int registrationStatus = outlined.OutlinedHelpers.enumValues(5)[statusIndex];
        // A zero entry is rejected as a missing registration status with NullPointerException, so
        // callers see an exception rather than an entry without status.
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (registrationStatus == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The constructor takes expiresIn before tokenCreationTime, which is the reverse of the
        // order the values were read in.
        return new installations.PersistedInstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresIn, tokenCreationTime, fisError);
    }

    /**
     * Releases the lock before closing the channel and only logs I/O errors, so callers never see
     * an exception. If release throws, the close call after it is skipped.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Returns a Task that completes when the review service answers. When no connector exists, it
     * returns a Task that has already failed with an ApiException carrying PLAY_STORE_NOT_FOUND.
     */
    public Task requestInAppReview() {
        review.ReviewService reviewService = (review.ReviewService) this.first;
        Object[] logArgs = {reviewService.packageName};
        review.PlayCoreLogger logger = review.ReviewService.logger;
        logger.log("requestInAppReview (%s)", logArgs);
        review.ServiceConnector connector = reviewService.connector;
        if (connector == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        review.PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = ReviewErrorCode.PLAY_STORE_NOT_FOUND;
            HashMap errorNames = review.ReviewErrors.names;
            Integer errorKey = ReviewErrorCode.PLAY_STORE_NOT_FOUND;
            // The message has the form "Review Error(code): name (link#anchor)". When the code has
            // no entry in the names map, the part after the colon is empty.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(errorKey) ? ""
                    : outlined.StringConcat.concat((String) errorNames.get(errorKey),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) review.ReviewErrors.anchors.get(errorKey), ")"));
            Status status = new Status(ReviewErrorCode.PLAY_STORE_NOT_FOUND, message, null);
            return Tasks.forException(new ApiException(status));
        }
        // The TaskCompletionSource links the queued request to the returned Task. The request
        // posted to the connector's handler sets the source's result or exception, and that
        // completes the Task the caller holds.
        TaskCompletionSource source = new TaskCompletionSource<>();
        review.RequestReviewFlowTask request = new review.RequestReviewFlowTask(reviewService, source, source);
        QueuedRequest task = new QueuedRequest(connector, source, source, request);
        connector.getHandler().post(task);
        return source.getTask();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void init(TimestampAdjuster adjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    /**
     * Reads one table section that lists programs and registers a PMT reader for every new program
     * PID. Sections whose first byte is not 0, or whose second byte lacks its top bit, are ignored
     * completely.
     */
    @Override
    public void consume(ParsableByteArray data) {
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
            // Skips the remaining six header bytes so that the buffer then points at the first
            // 4-byte program entry.
            data.skipBytes(6);
            // Each entry is 4 bytes, and any bytes left over are ignored. For example, 13 bytes
            // left gives 3 entries and the last byte is not read.
            int programCount = data.bytesLeft() / 4;
            int index = 0;
            TsExtractorState reader;
            while (true) {
                reader = (TsExtractorState) this.second;
                if (index >= programCount) {
                    break;
                }
                ParsableBitArray bits = (ParsableBitArray) this.first;
                // Each entry is copied into the 4-byte bit array and read from bit 0: 16 bits of
                // program number, 3 skipped bits, then a 13-bit PID.
                data.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                // An entry with program number 0 is skipped without registering anything.
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A PID that already has a reader is left alone. A repeated table therefore
                    // neither replaces readers nor counts the same PMT twice in remainingPmts.
                    if (reader.tsPayloadReaders.get(pid) == null) {
                        reader.tsPayloadReaders.put(pid, new SectionReader(new mediasource.PmtReader(reader, pid)));
                        reader.remainingPmts++;
                    }
                }
                index++;
            }
            // Outside HLS mode, the reader on PID 0 is removed after the first table, so later
            // copies of this table are not parsed. In HLS mode it stays registered.
            if (reader.mode != TsExtractor.MODE_HLS) {
                reader.tsPayloadReaders.remove(0);
            }
        }
    }

    @Override
    public DataSource createDataSource() {
        DataSource delegate = ((DefaultHttpDataSource.Factory) this.second).createDataSource();
        Context context = (Context) this.first;
        return new DefaultDataSource(context, delegate);
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
        long inputPosition = input.getPosition();
        // The window is at most 20000 bytes from the current position; with 5000 bytes left to the
        // end, only 5000 are searched. peekFully with allowEndOfInput false does not move the read
        // position, and it throws if the bytes are not available.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
        ParsableByteArray packetBuffer = (ParsableByteArray) this.second;
        packetBuffer.reset(bytesToSearch);
        input.peekFully(packetBuffer.getData(), 0, bytesToSearch, false);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastTimestamp = C.TIME_UNSET;
        // Moves forward one byte at a time until a 4-byte value equal to 442 is found, which is
        // taken as a pack start because the code then reads a clock value from it. The loop stops
        // when fewer than 4 bytes remain.
        while (packetBuffer.bytesLeft() >= 4) {
            byte[] packData = packetBuffer.getData();
            if (extractor.PsSeekerUtil.peekIntAtPosition(packetBuffer.getPosition(), packData) != 442) {
                packetBuffer.skipBytes(1);
                continue;
            }
            packetBuffer.skipBytes(4);
            long scr = extractor.PsDurationReader.readScrValueFromPack(packetBuffer);
            // A pack without a readable clock value is still skipped below, but it neither answers
            // the search nor becomes the last known timestamp.
            if (scr != C.TIME_UNSET) {
                long timestamp = ((TimestampAdjuster) this.first).adjustTsTimestamp(scr);
                // The first timestamp past the target means the target lies before this window, so
                // the result is an overestimate at the window start. A later timestamp past the
                // target means the target lies in the previous pack, so that pack's start is
                // returned.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == C.TIME_UNSET) {
                        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestamp, inputPosition);
                    }
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastPackStart);
                }
                // A timestamp less than 100000 below the target counts as a hit. With a target of
                // 1000000, a timestamp of 950000 returns the current position, while 800000 is
                // only remembered and the scan goes on.
                if (timestamp + 100000L > targetTimestamp) {
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + packetBuffer.getPosition());
                }
                lastPackStart = packetBuffer.getPosition();
                lastTimestamp = timestamp;
            }
            int limit = packetBuffer.limit();
            // Skips the rest of the pack header, an optional system header and the PES packets after it.
            skipPack: {
                // Fewer than 10 bytes left cannot hold the rest of the pack header, so the scan
                // jumps to the end of the window.
                if (packetBuffer.bytesLeft() < 10) {
                    packetBuffer.setPosition(limit);
                } else {
                    packetBuffer.skipBytes(9);
                    // After 9 fixed bytes, the low three bits of the next byte give a stuffing
                    // length of 0 to 7 bytes to skip.
                    int stuffingLength = packetBuffer.readUnsignedByte() & 7;
                    if (packetBuffer.bytesLeft() < stuffingLength) {
                        packetBuffer.setPosition(limit);
                    } else {
                        packetBuffer.skipBytes(stuffingLength);
                        if (packetBuffer.bytesLeft() >= 4) {
                            byte[] headerData = packetBuffer.getData();
                            // A value of 443 here is followed by a 16-bit length, and the code
                            // skips that many bytes. A length running past the window ends the
                            // scan.
                            if (extractor.PsSeekerUtil.peekIntAtPosition(packetBuffer.getPosition(), headerData) == 443) {
                                packetBuffer.skipBytes(4);
                                int systemHeaderLength = packetBuffer.readUnsignedShort();
                                if (packetBuffer.bytesLeft() < systemHeaderLength) {
                                    packetBuffer.setPosition(limit);
                                    break skipPack;
                                }
                                packetBuffer.skipBytes(systemHeaderLength);
                            }
                            while (packetBuffer.bytesLeft() >= 4) {
                                int startCode = extractor.PsSeekerUtil.peekIntAtPosition(packetBuffer.getPosition(), packetBuffer.getData());
                                // The skipping stops at the next pack (442), at 441, or at any
                                // value whose top 24 bits are not 1, meaning bytes that do not
                                // begin with 00 00 01.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                packetBuffer.skipBytes(4);
                                if (packetBuffer.bytesLeft() < 2) {
                                    packetBuffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = packetBuffer.readUnsignedShort();
                                // Each packet is skipped using its 16-bit length, capped at the
                                // window limit, so a length longer than the window leaves the
                                // position at the limit instead of past it.
                                packetBuffer.setPosition(Math.min(packetBuffer.limit(), packetBuffer.getPosition() + packetLength));
                            }
                        } else {
                            packetBuffer.setPosition(limit);
                        }
                    }
                }
            }
            // Records where the last fully skipped pack ended. An underestimate uses it so that
            // the next search starts after that pack.
            lastPackEnd = packetBuffer.getPosition();
        }
        // Every timestamp found was below the target and none was close enough, so the target lies
        // after the last pack seen.
        if (lastTimestamp != C.TIME_UNSET) {
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastTimestamp, inputPosition + lastPackEnd);
        }
        return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public void onSeekFinished() {
        byte[] emptyData = Util.EMPTY_BYTE_ARRAY;
        ParsableByteArray packetBuffer = (ParsableByteArray) this.second;
        packetBuffer.reset(emptyData, emptyData.length);
    }

    /**
     * Drops both references, so any method that later dereferences a slot throws
     * NullPointerException.
     */
    public void clearFields() {
        this.first = null;
        this.second = null;
    }

    /**
     * Prints nothing when there are no loaders. Otherwise it prints one block per stored entry in
     * index order, indenting with the prefix, then four more spaces, then two more; a prefix of
     * two spaces gives inner lines starting with six.
     */
    public void dumpLoaders(String prefix, PrintWriter writer) {
        loadermanager.LoaderViewModel viewModel = (loadermanager.LoaderViewModel) this.second;
        if (viewModel.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            int index = 0;
            while (true) {
                SparseArrayData loaders = viewModel.loaders;
                if (index >= loaders.size) {
                    return;
                }
                loadermanager.LoaderInfo info = (loadermanager.LoaderInfo) loaders.values[index];
                writer.print(prefix);
                writer.print("  #");
                writer.print(viewModel.loaders.keys[index]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                Object data = null;
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                loadermanager.Loader loader = info.loader;
                String loaderPrefix = innerPrefix + "  ";
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.listener);
                // The started line is printed only when the loader is started or its content
                // changed. The abandoned/reset line likewise appears only when one of those two
                // flags is set.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (info.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.observer);
                    support.CallbackState callbacks = info.observer;
                    String callbacksPrefix = innerPrefix + "  ";
                    writer.print(callbacksPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.flag);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object value = info.data;
                // The LiveData sentinel for "no value yet" is printed as null through
                // buildShortClassTag rather than as the sentinel object.
                if (value != androidx.lifecycle.LiveDataInternals.NOT_SET) {
                    data = value;
                }
                StringBuilder builder = new StringBuilder(64);
                DebugUtils.buildShortClassTag(data, builder);
                writer.println(builder.append("}").toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // The loader counts as started while its info has at least one active observer.
                writer.println(info.activeCount > 0);
                index++;
            }
        }
    }

    /**
     * Builds the file lazily with double-checked locking on this, so concurrent first calls agree
     * on a single File object. The name has the form "PersistedInstallation.<persistence
     * key>.json" inside the app's files directory.
     */
    public File getInstallationFile() {
        if (this.first == null) {
            synchronized (this) {
                if (this.first == null) {
                    File filesDir = ((FirebaseApp) this.second).getApplicationContext().getFilesDir();
                    String fileName = "PersistedInstallation." + ((FirebaseApp) this.second).getPersistenceKey() + ".json";
                    this.first = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Returns the IDs of work that lists id as a prerequisite. A null id is bound as SQL NULL, and
     * "= NULL" is never true in SQL, so the result is then empty.
     */
    public ArrayList getDependentWorkIds(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        RoomDatabase database = (RoomDatabase) this.first;
        // Room rejects this call on the main thread unless the database was configured to allow
        // it.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            // The finally block closes the cursor and returns the pooled query even when reading a
            // row throws.
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewUtils.RelativePadding initialPadding = (ViewUtils.RelativePadding) this.second;
        int start = initialPadding.start;
        support.CallbackState callback = (support.CallbackState) this.first;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets mandatoryGestures = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        int insetTop = systemBars.top;
        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.owner;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int end = initialPadding.end;
        int insetLeft = systemBars.left;
        int insetRight = systemBars.right;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean applyGestureInsets = callback.flag;
        return insets;
    }

    @Override
    public Object parseSnapshot(Object snapshot) {
        String key = ((DocumentSnapshot) snapshot).getId();
        LruCache cache = (LruCache) this.first;
        Object cached = cache.get(key);
        if (cached == null) {
            Object result = ((firestoreui.SnapshotParser) this.second).parseSnapshot(snapshot);
            cache.put(key, result);
            return result;
        }
        return cached;
    }

    /**
     * Returns null both when no row has the key and when the stored long_value is NULL, so callers
     * cannot tell these two cases apart.
     */
    public Long getLongPreference(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * first holds the bucket names in registration order, and second maps each name to its entry
     * list. A name is appended only once, so getResourceClasses visits buckets in
     * first-registration order. The returned list is the live stored list, and additions to it
     * become visible to getResourceClasses.
     */
    public synchronized List getOrAddBucket(String bucket) {
        if (!((ArrayList) this.first).contains(bucket)) {
            ((ArrayList) this.first).add(bucket);
        }
        List entries = (List) ((HashMap) this.second).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) this.second).put(bucket, entries);
        }
        return entries;
    }

    @Override
    public Subtitle parseToLegacySubtitle(byte[] data, int offset, int length) {
        // Uses the interface's default conversion, which builds a legacy Subtitle on top of parse.
        return SubtitleParser.super.parseToLegacySubtitle(data, offset, length);
    }

    @Override
    public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions options, Consumer output) {
        ParsableByteArray input = (ParsableByteArray) this.first;
        input.reset(data, offset + length);
        input.setPosition(offset);
        ArrayList styles = new ArrayList<>();
        try {
            WebvttParserUtil.validateWebvttHeaderLine(input);
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }
        // Skips the rest of the header up to and including the first empty line, or to the end of
        // the input.
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            int blockStart = 0;
            // 0: end of input, 1: comment, 2: style block, 3: cue
            int blockType = -1;
            // Looks at one line to classify the next block: a null line ends the input, exactly
            // "STYLE" opens a style block, a line starting with "NOTE" opens a comment, and
            // anything else, including an empty line, is tried as a cue.
            while (blockType == -1) {
                blockStart = input.getPosition();
                String line = input.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                } else if ("STYLE".equals(line)) {
                    blockType = 2;
                } else if (line.startsWith("NOTE")) {
                    blockType = 1;
                } else {
                    blockType = 3;
                }
            }
            // Rewinds to the classified line so that each block handler reads the block from its
            // first line.
            input.setPosition(blockStart);
            if (blockType == 0) {
                break;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
            } else if (blockType == 2) {
                // Styles must precede every cue. One style block after any parsed cue fails the
                // whole parse.
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                input.readLine(StandardCharsets.UTF_8);
                webvtt.CssParser cssParser = (webvtt.CssParser) this.second;
                StringBuilder stringBuilder = cssParser.stringBuilder;
                stringBuilder.setLength(0);
                // The style block runs from the line after "STYLE" to the next empty line. The CSS
                // scratch array is reset to the same bytes, with its limit at the block's end, so
                // CSS parsing cannot run into the cues.
                int styleStart = input.getPosition();
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                byte[] styleBytes = input.getData();
                int styleEnd = input.getPosition();
                ParsableByteArray styleInput = cssParser.scratchArray;
                styleInput.reset(styleBytes, styleEnd);
                styleInput.setPosition(styleStart);
                ArrayList parsedStyles = new ArrayList<>();
                while (true) {
                    webvtt.CssParser.skipWhitespaceAndComments(styleInput);
                    String selector;
                    // Each rule must start with "::cue". A selector followed directly by "{"
                    // becomes the empty selector, which matches every cue. For "::cue(c.yellow) {"
                    // the text between the parentheses, trimmed, gives "c.yellow".
                    if (styleInput.bytesLeft() >= 5 && "::cue".equals(styleInput.readString(5, StandardCharsets.UTF_8))) {
                        int selectorStart = styleInput.getPosition();
                        String token = webvtt.CssParser.parseNextToken(styleInput, stringBuilder);
                        if (token != null) {
                            if ("{".equals(token)) {
                                styleInput.setPosition(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(token)) {
                                    int position = styleInput.getPosition();
                                    int limit = styleInput.limit();
                                    boolean closingFound = false;
                                    while (position < limit && !closingFound) {
                                        closingFound = (char) styleInput.getData()[position++] == ')';
                                    }
                                    // position stops one past the first ')', so position - 1 -
                                    // current is the length of the text inside the parentheses.
                                    // The ')' itself is left for the token check that follows.
                                    selector = styleInput.readString(position - 1 - styleInput.getPosition(), StandardCharsets.UTF_8).trim();
                                } else {
                                    selector = null;
                                }
                                if (!")".equals(webvtt.CssParser.parseNextToken(styleInput, stringBuilder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    // A bad selector or a missing "{" ends parsing for the rest of this style
                    // block; the rules already parsed in it are kept.
                    if (selector == null || !"{".equals(webvtt.CssParser.parseNextToken(styleInput, stringBuilder))) {
                        break;
                    }
                    // Every rule starts from a fresh style with all targets empty and every
                    // property unset, so nothing leaks over from the previous rule.
                    webvtt.CssStyle style = new webvtt.CssStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.EMPTY_SET;
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.linethrough = WebvttCssStyle.UNSPECIFIED;
                    style.underline = WebvttCssStyle.UNSPECIFIED;
                    style.bold = WebvttCssStyle.UNSPECIFIED;
                    style.italic = WebvttCssStyle.UNSPECIFIED;
                    style.fontSizeUnit = WebvttCssStyle.UNSPECIFIED;
                    style.rubyPosition = TextAnnotation.POSITION_UNKNOWN;
                    style.combineUpright = false;
                    if (!"".equals(selector)) {
                        // Text from '[' onward is matched against VOICE_NAME_PATTERN, and its
                        // first group becomes the target voice. The bracket part is cut from the
                        // selector whether or not it matched.
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher voiceMatcher = webvtt.CssParser.VOICE_NAME_PATTERN.matcher(selector.substring(voiceStart));
                            if (voiceMatcher.matches()) {
                                String voice = voiceMatcher.group(1);
                                style.targetVoice = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        // The limit of -1 keeps trailing empty parts. For "c#id.a.b", the tag is
                        // "c", the ID is "id" and the classes are {a, b}; "c." yields the single
                        // class "".
                        String[] parts = selector.split("\\.", -1);
                        String tagAndId = parts[0];
                        int idStart = tagAndId.indexOf(35);
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart);
                            style.targetId = tagAndId.substring(idStart + 1);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        if (parts.length > 1) {
                            int partCount = parts.length;
                            Assertions.checkArgument(partCount <= parts.length);
                            String[] classNames = Arrays.copyOfRange(parts, 1, partCount);
                            style.targetClasses = new HashSet<>(Arrays.asList(classNames));
                        }
                    }
                    boolean blockEndFound = false;
                    String lastToken = null;
                    // Reads declarations until a "}" token or the end of the input. Each
                    // declaration is an identifier, a ":" and value tokens joined with nothing
                    // between them up to a ";" or "}".
                    while (!blockEndFound) {
                        int propertyStart = styleInput.getPosition();
                        lastToken = webvtt.CssParser.parseNextToken(styleInput, stringBuilder);
                        blockEndFound = lastToken == null || "}".equals(lastToken);
                        if (!blockEndFound) {
                            styleInput.setPosition(propertyStart);
                            webvtt.CssParser.skipWhitespaceAndComments(styleInput);
                            String property = webvtt.CssParser.parseIdentifier(styleInput, stringBuilder);
                            if (!"".equals(property) && ":".equals(webvtt.CssParser.parseNextToken(styleInput, stringBuilder))) {
                                webvtt.CssParser.skipWhitespaceAndComments(styleInput);
                                StringBuilder valueBuilder = new StringBuilder();
                                boolean valueEndFound = false;
                                while (true) {
                                    String value;
                                    if (!valueEndFound) {
                                        int valuePosition = styleInput.getPosition();
                                        String valueToken = webvtt.CssParser.parseNextToken(styleInput, stringBuilder);
                                        if (valueToken != null) {
                                            if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                valueBuilder.append(valueToken);
                                                continue;
                                            }
                                            // The terminating token is put back by rewinding, so
                                            // the terminator check below reads it again.
                                            styleInput.setPosition(valuePosition);
                                            valueEndFound = true;
                                            continue;
                                        }
                                        value = null;
                                    } else {
                                        value = valueBuilder.toString();
                                    }
                                    if (value != null && !"".equals(value)) {
                                        int terminatorPosition = styleInput.getPosition();
                                        String terminator = webvtt.CssParser.parseNextToken(styleInput, stringBuilder);
                                        // A ";" terminator is consumed, while a "}" is put back
                                        // for the outer loop so that the rule still closes. Any
                                        // other terminator drops the declaration without applying
                                        // it.
                                        if (!";".equals(terminator)) {
                                            if (!"}".equals(terminator)) {
                                                break;
                                            }
                                            styleInput.setPosition(terminatorPosition);
                                        }
                                        if ("color".equals(property)) {
                                            style.fontColor = ColorParser.parseCssColor(value);
                                            style.hasFontColor = true;
                                            break;
                                        }
                                        if ("background-color".equals(property)) {
                                            style.backgroundColor = ColorParser.parseCssColor(value);
                                            style.hasBackgroundColor = true;
                                            break;
                                        }
                                        if ("ruby-position".equals(property)) {
                                            // Only "over" and "under" change the ruby position;
                                            // any other value leaves it unknown.
                                            if ("over".equals(value)) {
                                                style.rubyPosition = TextAnnotation.POSITION_BEFORE;
                                                break;
                                            }
                                            if ("under".equals(value)) {
                                                style.rubyPosition = TextAnnotation.POSITION_AFTER;
                                            }
                                            break;
                                        }
                                        if ("text-combine-upright".equals(property)) {
                                            // "all" or any value starting with "digits" turns on
                                            // combined upright text.
                                            style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                            break;
                                        }
                                        if ("text-decoration".equals(property)) {
                                            // Only "underline" is recognised, and any other
                                            // decoration leaves underline unset; the same holds
                                            // for "bold" and "italic" below.
                                            if ("underline".equals(value)) {
                                                style.underline = 1;
                                            }
                                            break;
                                        }
                                        if ("font-family".equals(property)) {
                                            style.fontFamily = Ascii.toLowerCase(value);
                                            break;
                                        }
                                        if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.bold = 1;
                                            }
                                            break;
                                        }
                                        if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.italic = 1;
                                            }
                                            break;
                                        }
                                        if ("font-size".equals(property)) {
                                            String fontSize = Ascii.toLowerCase(value);
                                            // Group 2 of the pattern gives the unit and group 1
                                            // the number. A value the pattern rejects is logged
                                            // and ignored, while a matched unit other than %, em
                                            // or px throws.
                                            Matcher sizeMatcher = webvtt.CssParser.FONT_SIZE_PATTERN.matcher(fontSize);
                                            if (!sizeMatcher.matches()) {
                                                androidx.media3.common.util.Log.w("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                break;
                                            }
                                            String unit = sizeMatcher.group(2);
                                            switch (unit) {
                                                case "%":
                                                    style.fontSizeUnit = WebvttCssStyle.FONT_SIZE_UNIT_PERCENT;
                                                    break;
                                                case "em":
                                                    style.fontSizeUnit = WebvttCssStyle.FONT_SIZE_UNIT_EM;
                                                    break;
                                                case "px":
                                                    style.fontSizeUnit = WebvttCssStyle.FONT_SIZE_UNIT_PIXEL;
                                                    break;
                                                default:
                                                    throw new IllegalStateException();
                                            }
                                            String size = sizeMatcher.group(1);
                                            style.fontSize = Float.parseFloat(size);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // A rule that runs to the end of the input without "}" is discarded.
                    if ("}".equals(lastToken)) {
                        parsedStyles.add(style);
                    }
                }
                styles.addAll(parsedStyles);
            } else if (blockType == 3) {
                Pattern cueHeaderPattern = WebvttCueParser.CUE_HEADER_PATTERN;
                Charset charset = StandardCharsets.UTF_8;
                // A cue's first line is either its timing line or an identifier. If it does not
                // match the timing pattern, it is used as the cue ID and the next line must match
                // instead. Otherwise the block yields no cue, and parsing goes on from the lines
                // after those read.
                String firstLine = input.readLine(charset);
                WebvttCueInfo cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Matcher matcher = cueHeaderPattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = webvtt.CueParser.parseCue(null, matcher, input, styles);
                    } else {
                        String secondLine = input.readLine(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = cueHeaderPattern.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cue = webvtt.CueParser.parseCue(firstLine.trim(), secondMatcher, input, styles);
                            } else {
                                cue = null;
                            }
                        } else {
                            cue = null;
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
        text.SubtitleData subtitle = new text.SubtitleData();
        subtitle.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        // Start and end times are interleaved, two per cue. Cues timed 0 to 2 s and 1 to 3 s give
        // [0, 2000000, 1000000, 3000000] and the sorted copy [0, 1000000, 2000000, 3000000].
        subtitle.cueTimes = new long[cues.size() * 2];
        for (int index = 0; index < cues.size(); index++) {
            WebvttCueInfo cue = (WebvttCueInfo) cues.get(index);
            int timeIndex = index * 2;
            long[] cueTimes = (long[]) subtitle.cueTimes;
            cueTimes[timeIndex] = cue.startTimeUs;
            cueTimes[timeIndex + 1] = cue.endTimeUs;
        }
        long[] cueTimes = (long[]) subtitle.cueTimes;
        long[] sortedTimes = Arrays.copyOf(cueTimes, cueTimes.length);
        subtitle.sortedCueTimes = sortedTimes;
        Arrays.sort(sortedTimes);
        // The cue list and both time arrays are handed on to be split into timed output according
        // to options.
        webvtt.LegacySubtitleUtil.toCuesWithTiming(subtitle, options, output);
    }

    /**
     * Visits buckets in registration order and collects each entry's resource class once. An entry
     * counts when its data class is dataClass or one of its supertypes, and its resource class is
     * resourceClass or one of its subtypes. For example, a query for (InputStream, Object)
     * includes an entry of (Object, Bitmap) and adds Bitmap.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        ArrayList buckets = (ArrayList) this.first;
        int size = buckets.size();
        int index = 0;
        while (index < size) {
            Object bucket = buckets.get(index);
            index++;
            List entries = (List) ((HashMap) this.second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (ResourceDecoderEntry entry : (List<ResourceDecoderEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * Copies the map in first on the first call and caches the unmodifiable copy in second. Later
     * changes to the map in first are not seen until second is set back to null.
     */
    public synchronized Map getSnapshot() {
        if (this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap) this.first));
        }
        return (Map) this.second;
    }

    /**
     * DISTINCT returns each tag once, even if it was stored several times for the same work. A
     * null id gives an empty result, as in getDependentWorkIds.
     */
    public ArrayList getTagsForWorkSpecId(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public Object then(Task task) {
        cloudmessaging.Rpc rpc = (cloudmessaging.Rpc) this.first;
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle result = (Bundle) task.getResult();
        return result != null && result.containsKey("google.messenger")
                ? rpc.sendRequest((Bundle) this.second).onSuccessTask(cloudmessaging.DirectExecutor.INSTANCE, cloudmessaging.ResultContinuation.INSTANCE) : task;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11: {
                StringBuilder builder = new StringBuilder(128);
                builder.append("LoaderManager{");
                builder.append(Integer.toHexString(System.identityHashCode(this)));
                builder.append(" in ");
                DebugUtils.buildShortClassTag((LifecycleOwner) this.first, builder);
                return builder.append("}}").toString();
            }
            case 27: {
                solver.SolverVariable variable = (solver.SolverVariable) this.first;
                String text = "[ ";
                if (variable != null) {
                    for (int index = 0; index < 9; index++) {
                        text = outlined.OutlinedHelpers.builder(text).append(((solver.SolverVariable) this.first).strengthVector[index]).append(" ").toString();
                    }
                }
                return outlined.OutlinedHelpers.builder(text, "] ").append(this.first).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Writes the whole JSON to a temporary file in the same directory and only then renames it
     * over the installation file, so the target is replaced only after the full content has been
     * written and closed. JSON errors, I/O errors and a failed rename are all swallowed; in those
     * cases the old file stays in place and a temporary file may be left behind.
     */
    public void writePersistedInstallation(installations.PersistedInstallationEntry installation) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installation.firebaseInstallationId);
            // The status is stored as an index. readPersistedInstallation turns it back into a
            // status by looking it up in the enumValues(5) table.
            json.put("Status", outlined.OutlinedHelpers.ordinal(installation.registrationStatus));
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", ((FirebaseApp) this.second).getApplicationContext().getFilesDir());
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                output.write(json.toString().getBytes("UTF-8"));
            } finally {
                output.close();
            }
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    public void insert(workdb.WorkEntity entity) {
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotMainThread();
        // The insert is committed only when it returns normally. If the adapter throws,
        // setTransactionSuccessful is skipped, and endTransaction then rolls the insert back.
        database.beginTransaction();
        try {
            ((workdb.InsertionAdapter) this.second).insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int getCueReplacementBehavior() {
        // Tells media3 that cues from successive parse calls are merged with those already shown,
        // not used to replace them.
        return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE;
    }

    /**
     * A no-op review info completes at once with a null result. Otherwise it starts the wrapper
     * activity with the pending intent, the current system UI visibility flags and a receiver
     * bound to the handler in second. The returned Task completes when that receiver gets the
     * activity's result.
     */
    public Task launchReviewFlow(Activity activity, review.ReviewInfoBase reviewInfo) {
        review.PendingReviewInfo info = (review.PendingReviewInfo) reviewInfo;
        if (info.isNoOp) {
            return Tasks.forResult(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.pendingIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource source = new TaskCompletionSource<>();
        Handler handler = (Handler) this.second;
        intent.putExtra("result_receiver", new review.TaskResultReceiver(handler, source, 1));
        activity.startActivity(intent);
        return source.getTask();
    }

    /**
     * The stored intent is reused and changed in place, so each call overwrites its data URI. The
     * bundle in second is passed as start options on every launch.
     */
    public void launchUrl(Context context, Uri uri) {
        Intent intent = (Intent) this.first;
        intent.setData(uri);
        ContextCompat.startActivity(context, intent, (Bundle) this.second);
    }

    /**
     * Notifies the wrapped callback first, then tears down the UI. It cancels a pending popup
     * show, fades the action-mode view out, clears the current mode and refreshes insets and back
     * handling.
     */
    public void destroyActionMode(androidx.appcompat.view.ActionMode mode) {
        appcompat.ActionModeCallbackWrapper wrapper = (appcompat.ActionModeCallbackWrapper) this.first;
        SupportActionModeWrapper actionMode = wrapper.getActionModeWrapper(mode);
        ((ActionMode.Callback) wrapper.wrappedCallback).onDestroyActionMode(actionMode);
        AppCompatDelegateState delegate = (AppCompatDelegateState) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            ViewPropertyAnimatorCompat currentAnimation = delegate.fadeAnim;
            // Any fade already running is cancelled first so that two animations never drive the
            // same view's alpha at once.
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(delegate.actionModeView);
            fadeOut.alpha(0.0F);
            delegate.fadeAnim = fadeOut;
            // The new fade-out gets its own listener to react when the animation ends.
            fadeOut.setListener(new appcompat.ActionModeFadeOutListener(this, 2));
        }
        delegate.actionMode = null;
        ViewCompat.requestApplyInsets(delegate.subDecor);
        delegate.updateBackInvokedCallbackState();
    }

    public MultiRoleHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * first stays null; only second is set.
     */
    public MultiRoleHolder(Object second, int kind) {
        this.kind = kind;
        this.second = second;
    }

    /**
     * Wraps the binder according to its interface descriptor: a platform Messenger goes in first
     * and a compat messenger in second, so exactly one slot is non-null. Any other descriptor is
     * logged and rejected with RemoteException.
     */
    public MultiRoleHolder(IBinder binder) throws RemoteException {
        this.kind = 18;
        String descriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
                throw new RemoteException();
            }
            this.second = new cloudmessaging.MessengerCompat(binder);
            this.first = null;
        }
    }

    public MultiRoleHolder(review.ReviewService reviewService) {
        this.kind = 23;
        // A handler on the main looper, used by launchReviewFlow so that review results arrive on
        // the main thread.
        this.second = new Handler(Looper.getMainLooper());
        this.first = reviewService;
    }

    /**
     * Fills the slots according to kind. Kind 1 prepares the bucket list and map used by
     * getOrAddBucket and getResourceClasses. Kind 22 prepares the map that getSnapshot copies,
     * leaving second null. Kind 26 prepares the WebVTT input buffer and CSS parser. Every other
     * kind gets an AtomicReference and the ArrayMap that putResourceClasses writes to.
     */
    public MultiRoleHolder(int kind)
    {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.first = new ArrayList<>();
                this.second = new HashMap<>();
                return;
            case 22:
                this.first = new HashMap<>();
                return;
            case 26:
                this.first = new ParsableByteArray();
                this.second = new webvtt.CssParser();
                return;
            default:
                this.first = new AtomicReference<>();
                this.second = new ArrayMap();
                return;
        }
    }

    public MultiRoleHolder(firestoreui.SnapshotParser parser) {
        this.kind = 15;
        // The cache keeps at most 100 parsed documents, evicting the least recently used.
        this.first = new LruCache<>(100);
        this.second = parser;
    }

    /**
     * The database goes in first for queries and transactions. kind picks the insertion adapter
     * variant: 6, 7 and 8 choose variants 1, 3 and 6, and any other kind chooses 0.
     */
    public MultiRoleHolder(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.first = database;
                this.second = new workdb.InsertionAdapter(database, 1);
                return;
            case 7:
                this.first = database;
                this.second = new workdb.InsertionAdapter(database, 3);
                return;
            case 8:
                this.first = database;
                this.second = new workdb.InsertionAdapter(database, 6);
                return;
            default:
                this.first = database;
                this.second = new workdb.InsertionAdapter(database, 0);
                return;
        }
    }

    public MultiRoleHolder(LifecycleOwner owner, ViewModelStore store) {
        this.kind = 11;
        this.first = owner;
        // ViewModelProvider returns the model already stored under this key in the store, or
        // creates it with the factory. Holders built on the same store therefore share one
        // LoaderViewModel.
        ViewModelProvider provider = new ViewModelProvider(store, loadermanager.LoaderViewModel.FACTORY);
        String canonicalName = loadermanager.LoaderViewModel.class.getCanonicalName();
        // A local or anonymous class has no canonical name, so no stable key could be built for
        // it.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.second = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), loadermanager.LoaderViewModel.class);
    }

    public MultiRoleHolder(TimestampAdjuster adjuster) {
        this.kind = 28;
        this.first = adjuster;
        // The scratch buffer is reused by every searchForTimestamp call, and onSeekFinished
        // empties it.
        this.second = new ParsableByteArray();
    }

    public MultiRoleHolder(Context context) {
        this.kind = 21;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // Only the application context is kept, so the factory never holds an Activity that could
        // outlive its screen.
        this.first = context.getApplicationContext();
        this.second = factory;
    }

    public MultiRoleHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 24;
        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public MultiRoleHolder(TsExtractorState reader) {
        this.kind = 29;
        this.second = reader;
        // The 4-byte bit array matches the 4-byte program entries that consume copies into it one
        // at a time.
        this.first = new ParsableBitArray(new byte[4], 4);
    }

    public MultiRoleHolder(AppCompatDelegateState delegate, appcompat.ActionModeCallbackWrapper wrapper) {
        // Kind 3 serves prepareActionMode and destroyActionMode, which read the callback wrapper
        // from first and the delegate state from second.
        this.kind = 3;
        this.second = delegate;
        this.first = wrapper;
    }
}
