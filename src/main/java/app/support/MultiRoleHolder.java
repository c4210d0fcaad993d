package app.support;

import A1.g0_2;

import D2.b0_2;

import L1.j_2;

import P0.I_2;
import P0.i;
import P0.p_2;

import R.E_2;
import R.T_2;
import R.c0_2;
import R.o_2;
import R.w0_2;
import R.z0_2;

import a2.s_2;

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

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase_Impl;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import h.x_2;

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

import m1.m_2;

import n.k_2;
import n.z_2;

import o0.N_2;

import org.json.JSONException;
import org.json.JSONObject;

import r0.u_2;
import r0.w_2;

import t0.g_2;
import t0.n_2;

import u.l_2;

import u5.h_2;

import w1.A_2;
import w1.B_2;
import w1.C_2;

public final class MultiRoleHolder implements o_2, o3.b_2, n3.a_2, Continuation, g_2, m_2, i, A_2
{
    // Selects which of the merged roles this instance plays.
    public final int kind;
    public Object first;
    public Object second;

    public MultiRoleHolder(int kind, Object ref0, Object ref1) {
        this.kind = kind;
        this.first = ref0;
        this.second = ref1;
    }

    // Returns null when the lock file cannot be opened or locked.
    public static MultiRoleHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            lock = channel.lock();
            return new MultiRoleHolder(12, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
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

    public boolean prepareActionMode(m.a_2 mode, k_2 menu) {
        ViewGroup subDecor = ((x_2) this.second).V;
        WeakHashMap viewMap = T_2.a;
        E_2.c(subDecor);
        h2.g_2 wrapper = (h2.g_2) this.first;
        m.e_2 actionMode = wrapper.g(mode);
        u.k_2 menus = (u.k_2) wrapper.d;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new z_2((Context) wrapper.b, menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) wrapper.a).onPrepareActionMode(actionMode, wrappedMenu);
    }

    public void startImagePicker(s3.a_2 provider) {
        if (provider != null) {
            r3.a_2 builder = (r3.a_2) this.first;
            builder.a = provider;
            Intent intent = new Intent(builder.i, ImagePickerActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("extra.image_provider", builder.a);
            extras.putStringArray("extra.mime_types", builder.b);
            extras.putBoolean("extra.crop", builder.e);
            extras.putFloat("extra.crop_x", builder.c);
            extras.putFloat("extra.crop_y", builder.d);
            extras.putInt("extra.max_width", builder.f);
            extras.putInt("extra.max_height", builder.g);
            extras.putLong("extra.image_max_size", builder.h);
            extras.putString("extra.save_directory", null);
            intent.putExtras(extras);
            ((b0_2) this.second).invoke(intent);
        }
    }

    public void putResourceClasses(Class modelClass, Class resourceClass, Class transcodeClass, List resourceClasses) {
        synchronized ((u.e_2) this.second) {
            ((u.e_2) this.second).put(new l3.k_2(modelClass, resourceClass, transcodeClass), resourceClasses);
        }
    }

    public n6.a_2 readPersistedInstallation() {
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
        int registrationStatus = w.e_2.e(5)[statusIndex];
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
        return new n6.a_2(fid, registrationStatus, authToken, refreshToken, expiresIn, tokenCreationTime, fisError);
    }

    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public Task requestInAppReview() {
        t5.e_2 reviewManager = (t5.e_2) this.first;
        Object[] logArgs = {reviewManager.b};
        E6.e_2 logger = t5.e_2.c;
        logger.a("requestInAppReview (%s)", logArgs);
        u5.k_2 service = reviewManager.a;
        if (service == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        E6.e_2.f(logger.a, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorNames = v5.a_2.a;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(errorKey) ? ""
                    : D1.a_2.l((String) errorNames.get(errorKey),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) v5.a_2.b.get(errorKey), ")"));
            Status status = new Status(-1, message, null, null);
            return Tasks.forException(new r_2(status));
        }
        TaskCompletionSource source = new TaskCompletionSource<>();
        t5.c_2 request = new t5.c_2(reviewManager, source, source);
        h_2 task = new h_2(service, source, source, request);
        service.a().post(task);
        return source.getTask();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        cardView.d.set(left, top, right, bottom);
        Rect contentPadding = cardView.c;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top,
                right + contentPadding.right, bottom + contentPadding.bottom);
    }

    @Override
    public void a() {
    }

    @Override
    public void b(u_2 adjuster, p_2 output, a7.d_2 idGenerator) {
    }

    @Override
    public void c(r0.p_2 data) {
        if (data.u() == 0 && (data.u() & 0x80) != 0) {
            data.H(6);
            int programCount = data.a() / 4;
            int index = 0;
            C_2 reader;
            while (true) {
                reader = (C_2) this.second;
                if (index >= programCount) {
                    break;
                }
                I_2 bits = (I_2) this.first;
                data.e(0, bits.d, 4);
                bits.q(0);
                int programNumber = bits.i(16);
                bits.t(3);
                if (programNumber == 0) {
                    bits.t(13);
                } else {
                    int pid = bits.i(13);
                    if (reader.h.get(pid) == null) {
                        reader.h.put(pid, new B_2(new com.google.firebase.storage.o_2(reader, pid)));
                        reader.n++;
                    }
                }
                index++;
            }
            if (reader.a != 2) {
                reader.h.remove(0);
            }
        }
    }

    @Override
    public t0.h_2 d() {
        t0.h_2 delegate = ((B.g_2) this.second).d();
        Context context = (Context) this.first;
        return new n_2(context, delegate);
    }

    @Override
    public P0.h_2 e(P0.k_2 input, long targetTimestamp) {
        long inputPosition = input.d;
        int bytesToSearch = (int) Math.min(20000L, input.c - inputPosition);
        r0.p_2 packetBuffer = (r0.p_2) this.second;
        packetBuffer.D(bytesToSearch);
        input.t(packetBuffer.a, 0, bytesToSearch, false);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastTimestamp = -9223372036854775807L;
        while (packetBuffer.a() >= 4) {
            byte[] packData = packetBuffer.a;
            if (U0.a_2.a(packetBuffer.b, packData) != 442) {
                packetBuffer.H(1);
                continue;
            }
            packetBuffer.H(4);
            long scr = w1.x_2.c(packetBuffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((u_2) this.first).b(scr);
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new P0.h_2(-1, timestamp, inputPosition);
                    }
                    return new P0.h_2(0, -9223372036854775807L, inputPosition + lastPackStart);
                }
                if (timestamp + 100000L > targetTimestamp) {
                    long packPosition = inputPosition + packetBuffer.b;
                    return new P0.h_2(0, -9223372036854775807L, packPosition);
                }
                lastPackStart = packetBuffer.b;
                lastTimestamp = timestamp;
            }
            int limit = packetBuffer.c;
            // Skips the rest of the pack header, an optional system header and the PES packets after it.
            skipPack: {
                if (packetBuffer.a() < 10) {
                    packetBuffer.G(limit);
                } else {
                    packetBuffer.H(9);
                    int stuffingLength = packetBuffer.u() & 7;
                    if (packetBuffer.a() < stuffingLength) {
                        packetBuffer.G(limit);
                    } else {
                        packetBuffer.H(stuffingLength);
                        if (packetBuffer.a() >= 4) {
                            byte[] headerData = packetBuffer.a;
                            if (U0.a_2.a(packetBuffer.b, headerData) == 443) {
                                packetBuffer.H(4);
                                int systemHeaderLength = packetBuffer.A();
                                if (packetBuffer.a() < systemHeaderLength) {
                                    packetBuffer.G(limit);
                                    break skipPack;
                                }
                                packetBuffer.H(systemHeaderLength);
                            }
                            while (packetBuffer.a() >= 4) {
                                byte[] packetData = packetBuffer.a;
                                int startCode = U0.a_2.a(packetBuffer.b, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                packetBuffer.H(4);
                                if (packetBuffer.a() < 2) {
                                    packetBuffer.G(limit);
                                    break;
                                }
                                int packetLength = packetBuffer.A();
                                packetBuffer.G(Math.min(packetBuffer.c, packetBuffer.b + packetLength));
                            }
                        } else {
                            packetBuffer.G(limit);
                        }
                    }
                }
            }
            lastPackEnd = packetBuffer.b;
        }
        if (lastTimestamp != -9223372036854775807L) {
            return new P0.h_2(-2, lastTimestamp, inputPosition + lastPackEnd);
        }
        return P0.h_2.d;
    }

    @Override
    public void f() {
        byte[] emptyData = w_2.c;
        r0.p_2 packetBuffer = (r0.p_2) this.second;
        packetBuffer.E(emptyData.length, emptyData);
    }

    public void clearFields() {
        this.first = null;
        this.second = null;
    }

    public void dumpLoaders(String prefix, PrintWriter writer) {
        l0.b_2 viewModel = (l0.b_2) this.second;
        if (viewModel.d.c > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            int index = 0;
            while (true) {
                l_2 loaders = viewModel.d;
                if (index >= loaders.c) {
                    return;
                }
                l0.a_2 info = (l0.a_2) loaders.b[index];
                writer.print(prefix);
                writer.print("  #");
                writer.print(viewModel.d.a[index]);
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
                writer.println(info.l);
                q4.d_2 loader = info.l;
                String loaderPrefix = innerPrefix + "  ";
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.a);
                if (loader.b || loader.e) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.b);
                    writer.print(" mContentChanged=");
                    writer.print(loader.e);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.c || loader.d) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.c);
                    writer.print(" mReset=");
                    writer.println(loader.d);
                }
                if (loader.g != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.g);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.h != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.h);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (info.n != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.n);
                    I0.d_2 callbacks = info.n;
                    String callbacksPrefix = innerPrefix + "  ";
                    writer.print(callbacksPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.b);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object value = info.e;
                if (value != androidx.lifecycle.z_2.k) {
                    data = value;
                }
                StringBuilder builder = new StringBuilder(64);
                android.support.v4.media.session.b_2.d(data, builder);
                writer.println(builder.append("}").toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                writer.println(info.c > 0);
                index++;
            }
        }
    }

    public File getInstallationFile() {
        if ((File) this.first == null) {
            synchronized (this) {
                if ((File) this.first == null) {
                    G5.h_2 app = (G5.h_2) this.second;
                    app.a();
                    File filesDir = app.a.getFilesDir();
                    String fileName = "PersistedInstallation." + ((G5.h_2) this.second).f() + ".json";
                    this.first = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.first;
    }

    public ArrayList getDependentWorkIds(String id) {
        j_2 query = j_2.k(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            query.m(1);
        } else {
            query.n(1, id);
        }
        L1.i database = (WorkDatabase_Impl) this.first;
        database.b();
        Cursor cursor = database.g(query);
        ArrayList result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.o();
        }
        return result;
    }

    @Override
    public z0_2 l(View view, z0_2 insets) {
        D4.d_2 initialPadding = (D4.d_2) this.second;
        int start = initialPadding.a;
        I0.d_2 callback = (I0.d_2) this.first;
        w0_2 insetsImpl = insets.a;
        I.e_2 systemBars = insetsImpl.f(7);
        I.e_2 mandatoryGestures = insetsImpl.f(32);
        int insetTop = systemBars.b;
        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.c;
        behavior.Q = insetTop;
        boolean isRtl = g5.z_2.g(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean applyBottomPadding = behavior.I;
        if (applyBottomPadding) {
            paddingBottom = (behavior.P = insets.a()) + initialPadding.c;
        }
        int end = initialPadding.b;
        boolean applyLeftPadding = behavior.J;
        int insetLeft = systemBars.a;
        if (applyLeftPadding) {
            paddingLeft = (isRtl ? end : start) + insetLeft;
        }
        boolean applyRightPadding = behavior.K;
        int insetRight = systemBars.c;
        if (applyRightPadding) {
            paddingRight = (!isRtl ? end : start) + insetRight;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean applyLeftMargin = behavior.M;
        boolean marginsChanged = false;
        if (applyLeftMargin && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft;
            marginsChanged = true;
        }
        if (behavior.N && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight;
            marginsChanged = true;
        }
        if (behavior.O) {
            int topMargin = layoutParams.topMargin;
            int newTopMargin = systemBars.b;
            if (topMargin != newTopMargin) {
                layoutParams.topMargin = newTopMargin;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean applyGestureInsets = callback.b;
        if (applyGestureInsets) {
            behavior.G = mandatoryGestures.d;
        }
        if (!applyBottomPadding && !applyGestureInsets) {
            return insets;
        }
        behavior.O();
        return insets;
    }

    @Override
    public Object m(Object model) {
        String key = ((Z5.i) model).b.a.f();
        LruCache cache = (LruCache) this.first;
        Object cached = cache.get(key);
        if (cached == null) {
            Object result = ((o3.b_2) this.second).m(model);
            cache.put(key, result);
            return result;
        }
        return cached;
    }

    public Long getLongPreference(String key) {
        j_2 query = j_2.k(1, "SELECT long_value FROM Preference where `key`=?");
        query.n(1, key);
        L1.i database = (WorkDatabase_Impl) this.first;
        database.b();
        Cursor cursor = database.g(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.o();
        }
    }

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
    public m1.d_2 p(int offset, byte[] data, int length) {
        return s_2.a(this, data, length);
    }

    @Override
    public void q(byte[] data, int offset, int length, m1.l_2 options, r0.e_2 output) {
        r0.p_2 input = (r0.p_2) this.first;
        input.E(offset + length, data);
        input.G(offset);
        ArrayList styles = new ArrayList<>();
        try {
            v1.i.d(input);
        } catch (N_2 e) {
            throw new IllegalArgumentException(e);
        }
        while (!TextUtils.isEmpty(input.h(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            int blockStart = 0;
            // 0: end of input, 1: comment, 2: style block, 3: cue
            int blockType = -1;
            while (blockType == -1) {
                blockStart = input.b;
                String line = input.h(StandardCharsets.UTF_8);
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
            input.G(blockStart);
            if (blockType == 0) {
                break;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(input.h(StandardCharsets.UTF_8))) {}
            } else if (blockType == 2) {
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                input.h(StandardCharsets.UTF_8);
                v1.a_2 cssParser = (v1.a_2) this.second;
                StringBuilder stringBuilder = cssParser.b;
                stringBuilder.setLength(0);
                int styleStart = input.b;
                while (!TextUtils.isEmpty(input.h(StandardCharsets.UTF_8))) {}
                byte[] styleBytes = input.a;
                int styleEnd = input.b;
                r0.p_2 styleInput = cssParser.a;
                styleInput.E(styleEnd, styleBytes);
                styleInput.G(styleStart);
                ArrayList parsedStyles = new ArrayList<>();
                while (true) {
                    v1.a_2.c(styleInput);
                    String selector;
                    if (styleInput.a() >= 5 && "::cue".equals(styleInput.s(5, StandardCharsets.UTF_8))) {
                        int selectorStart = styleInput.b;
                        String token = v1.a_2.b(styleInput, stringBuilder);
                        if (token != null) {
                            if ("{".equals(token)) {
                                styleInput.G(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(token)) {
                                    int position = styleInput.b;
                                    int limit = styleInput.c;
                                    boolean closingFound = false;
                                    while (position < limit && !closingFound) {
                                        closingFound = (char) styleInput.a[position++] == ')';
                                    }
                                    selector = styleInput.s(position - 1 - styleInput.b, StandardCharsets.UTF_8).trim();
                                } else {
                                    selector = null;
                                }
                                if (!")".equals(v1.a_2.b(styleInput, stringBuilder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    if (selector == null || !"{".equals(v1.a_2.b(styleInput, stringBuilder))) {
                        break;
                    }
                    v1.b_2 style = new v1.b_2();
                    style.a = "";
                    style.b = "";
                    style.c = Collections.EMPTY_SET;
                    style.d = "";
                    style.e = null;
                    style.g = false;
                    style.i = false;
                    style.j = -1;
                    style.k = -1;
                    style.l = -1;
                    style.m = -1;
                    style.n = -1;
                    style.p = -1;
                    style.q = false;
                    if (!"".equals(selector)) {
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher voiceMatcher = v1.a_2.c.matcher(selector.substring(voiceStart));
                            if (voiceMatcher.matches()) {
                                String voice = voiceMatcher.group(1);
                                style.d = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        int sdkInt = w_2.a;
                        String[] parts = selector.split("\\.", -1);
                        String tagAndId = parts[0];
                        int idStart = tagAndId.indexOf(35);
                        if (idStart != -1) {
                            style.b = tagAndId.substring(0, idStart);
                            style.a = tagAndId.substring(idStart + 1);
                        } else {
                            style.b = tagAndId;
                        }
                        if (parts.length > 1) {
                            int partCount = parts.length;
                            r0.b_2.b(partCount <= parts.length);
                            String[] classNames = Arrays.copyOfRange(parts, 1, partCount);
                            style.c = new HashSet<>(Arrays.asList(classNames));
                        }
                    }
                    boolean blockEndFound = false;
                    String lastToken = null;
                    while (!blockEndFound) {
                        int propertyStart = styleInput.b;
                        lastToken = v1.a_2.b(styleInput, stringBuilder);
                        blockEndFound = lastToken == null || "}".equals(lastToken);
                        if (!blockEndFound) {
                            styleInput.G(propertyStart);
                            v1.a_2.c(styleInput);
                            String property = v1.a_2.a(styleInput, stringBuilder);
                            if (!"".equals(property) && ":".equals(v1.a_2.b(styleInput, stringBuilder))) {
                                v1.a_2.c(styleInput);
                                StringBuilder valueBuilder = new StringBuilder();
                                boolean valueEndFound = false;
                                while (true) {
                                    String value;
                                    if (!valueEndFound) {
                                        int valuePosition = styleInput.b;
                                        String valueToken = v1.a_2.b(styleInput, stringBuilder);
                                        if (valueToken != null) {
                                            if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                valueBuilder.append(valueToken);
                                                continue;
                                            }
                                            styleInput.G(valuePosition);
                                            valueEndFound = true;
                                            continue;
                                        }
                                        value = null;
                                    } else {
                                        value = valueBuilder.toString();
                                    }
                                    if (value != null && !"".equals(value)) {
                                        int terminatorPosition = styleInput.b;
                                        String terminator = v1.a_2.b(styleInput, stringBuilder);
                                        if (!";".equals(terminator)) {
                                            if (!"}".equals(terminator)) {
                                                break;
                                            }
                                            styleInput.G(terminatorPosition);
                                        }
                                        if ("color".equals(property)) {
                                            style.f = r0.d_2.a(value, true);
                                            style.g = true;
                                            break;
                                        }
                                        if ("background-color".equals(property)) {
                                            style.h = r0.d_2.a(value, true);
                                            style.i = true;
                                            break;
                                        }
                                        if ("ruby-position".equals(property)) {
                                            if ("over".equals(value)) {
                                                style.p = 1;
                                                break;
                                            }
                                            if ("under".equals(value)) {
                                                style.p = 2;
                                            }
                                            break;
                                        }
                                        if ("text-combine-upright".equals(property)) {
                                            style.q = "all".equals(value) || value.startsWith("digits");
                                            break;
                                        }
                                        if ("text-decoration".equals(property)) {
                                            if ("underline".equals(value)) {
                                                style.k = 1;
                                            }
                                            break;
                                        }
                                        if ("font-family".equals(property)) {
                                            style.e = com.bumptech.glide.d_2.G(value);
                                            break;
                                        }
                                        if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.l = 1;
                                            }
                                            break;
                                        }
                                        if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.m = 1;
                                            }
                                            break;
                                        }
                                        if ("font-size".equals(property)) {
                                            String fontSize = com.bumptech.glide.d_2.G(value);
                                            Matcher sizeMatcher = v1.a_2.d.matcher(fontSize);
                                            if (!sizeMatcher.matches()) {
                                                r0.a_2.p("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                break;
                                            }
                                            String unit = sizeMatcher.group(2);
                                            switch (unit) {
                                                case "%":
                                                    style.n = 3;
                                                    break;
                                                case "em":
                                                    style.n = 2;
                                                    break;
                                                case "px":
                                                    style.n = 1;
                                                    break;
                                                default:
                                                    throw new IllegalStateException();
                                            }
                                            String size = sizeMatcher.group(1);
                                            style.o = Float.parseFloat(size);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    if ("}".equals(lastToken)) {
                        parsedStyles.add(style);
                    }
                }
                styles.addAll(parsedStyles);
            } else if (blockType == 3) {
                Pattern cueHeaderPattern = v1.h_2.a;
                Charset charset = StandardCharsets.UTF_8;
                String firstLine = input.h(charset);
                v1.c_2 cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Matcher matcher = cueHeaderPattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = v1.h_2.d(null, matcher, input, styles);
                    } else {
                        String secondLine = input.h(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = cueHeaderPattern.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cue = v1.h_2.d(firstLine.trim(), secondMatcher, input, styles);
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
        d6.e_2 subtitle = new d6.e_2();
        subtitle.a = Collections.unmodifiableList(new ArrayList<>(cues));
        subtitle.b = new long[cues.size() * 2];
        for (int index = 0; index < cues.size(); index++) {
            v1.c_2 cue = (v1.c_2) cues.get(index);
            int timeIndex = index * 2;
            long[] cueTimes = (long[]) subtitle.b;
            cueTimes[timeIndex] = cue.b;
            cueTimes[timeIndex + 1] = cue.c;
        }
        long[] cueTimes = (long[]) subtitle.b;
        long[] sortedTimes = Arrays.copyOf(cueTimes, cueTimes.length);
        subtitle.c = sortedTimes;
        Arrays.sort(sortedTimes);
        W1.a_2.H(subtitle, options, output);
    }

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
            for (e_2 entry : (List<e_2>) entries) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b)
                        && !result.contains(entry.b)) {
                    result.add(entry.b);
                }
            }
        }
        return result;
    }

    public synchronized Map getSnapshot() {
        if ((Map) this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap) this.first));
        }
        return (Map) this.second;
    }

    public ArrayList getTagsForWorkSpecId(String id) {
        j_2 query = j_2.k(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.m(1);
        } else {
            query.n(1, id);
        }
        L1.i database = (WorkDatabase_Impl) this.first;
        database.b();
        Cursor cursor = database.g(query);
        ArrayList result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.o();
        }
        return result;
    }

    @Override
    public Object then(Task task) {
        r4.b_2 rpc = (r4.b_2) this.first;
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle result = (Bundle) task.getResult();
        return result != null && result.containsKey("google.messenger")
                ? rpc.a((Bundle) this.second).onSuccessTask(r4.h_2.c, r4.d_2.d) : task;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11: {
                StringBuilder builder = new StringBuilder(128);
                builder.append("LoaderManager{");
                builder.append(Integer.toHexString(System.identityHashCode(this)));
                builder.append(" in ");
                android.support.v4.media.session.b_2.d((androidx.lifecycle.s_2) this.first, builder);
                return builder.append("}}").toString();
            }
            case 27: {
                w.f_2 widget = (w.f_2) this.first;
                String text = "[ ";
                if (widget != null) {
                    for (int index = 0; index < 9; index++) {
                        text = w.e_2.b(text).append(((w.f_2) this.first).B[index]).append(" ").toString();
                    }
                }
                return w.e_2.c(text, "] ").append((w.f_2) this.first).toString();
            }
            default:
                return super.toString();
        }
    }

    public void writePersistedInstallation(n6.a_2 installation) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installation.a);
            json.put("Status", w.e_2.d(installation.b));
            json.put("AuthToken", installation.c);
            json.put("RefreshToken", installation.d);
            json.put("TokenCreationEpochInSecs", installation.f);
            json.put("ExpiresInSecs", installation.e);
            json.put("FisError", installation.g);
            G5.h_2 app = (G5.h_2) this.second;
            app.a();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            FileOutputStream output = new FileOutputStream(tempFile);
            output.write(json.toString().getBytes("UTF-8"));
            output.close();
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    public void insert(j2.c_2 entity) {
        L1.i database = (WorkDatabase_Impl) this.first;
        database.b();
        database.c();
        try {
            ((j2.b_2) this.second).e(entity);
            database.h();
        } finally {
            database.f();
        }
    }

    @Override
    public int w() {
        return 1;
    }

    public Task launchReviewFlow(Activity activity, t5.a_2 reviewInfo) {
        t5.b_2 info = (t5.b_2) reviewInfo;
        if (info.b) {
            return Tasks.forResult(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.a);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource source = new TaskCompletionSource<>();
        Handler handler = (Handler) this.second;
        intent.putExtra("result_receiver", new A1.I_2(handler, source, 1));
        activity.startActivity(intent);
        return source.getTask();
    }

    public void launchUrl(Context context, Uri uri) {
        Intent intent = (Intent) this.first;
        intent.setData(uri);
        G.h_2.startActivity(context, intent, (Bundle) this.second);
    }

    public void destroyActionMode(m.a_2 mode) {
        h2.g_2 wrapper = (h2.g_2) this.first;
        m.e_2 actionMode = wrapper.g(mode);
        ((ActionMode.Callback) wrapper.a).onDestroyActionMode(actionMode);
        x_2 delegate = (x_2) this.second;
        if (delegate.Q != null) {
            delegate.F_3.getDecorView().removeCallbacks(delegate.R_3);
        }
        if (delegate.P != null) {
            c0_2 currentAnimation = delegate.S;
            if (currentAnimation != null) {
                currentAnimation.b();
            }
            c0_2 fadeOut = T_2.a(delegate.P);
            fadeOut.a(0.0F);
            delegate.S = fadeOut;
            fadeOut.d(new h.p_2(this, 2));
        }
        delegate.O = null;
        ViewGroup subDecor = delegate.V;
        WeakHashMap viewMap = T_2.a;
        E_2.c(subDecor);
        delegate.J();
    }

    public MultiRoleHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiRoleHolder(Object ref1, int kind) {
        this.kind = kind;
        this.second = ref1;
    }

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
            this.second = new r4.g_2(binder);
            this.first = null;
        }
    }

    public MultiRoleHolder(t5.e_2 reviewManager) {
        this.kind = 23;
        this.second = new Handler(Looper.getMainLooper());
        this.first = reviewManager;
    }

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
                this.first = new r0.p_2();
                this.second = new v1.a_2();
                return;
            default:
                this.first = new AtomicReference<>();
                this.second = new u.e_2();
                return;
        }
    }

    public MultiRoleHolder(o3.b_2 loader) {
        this.kind = 15;
        this.first = new LruCache<>(100);
        this.second = loader;
    }

    public MultiRoleHolder(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.first = database;
                this.second = new j2.b_2(database, 1);
                return;
            case 7:
                this.first = database;
                this.second = new j2.b_2(database, 3);
                return;
            case 8:
                this.first = database;
                this.second = new j2.b_2(database, 6);
                return;
            default:
                this.first = database;
                this.second = new j2.b_2(database, 0);
                return;
        }
    }

    public MultiRoleHolder(androidx.lifecycle.s_2 owner, androidx.lifecycle.T_2 store) {
        this.kind = 11;
        this.first = owner;
        g0_2 provider = new g0_2(store, l0.b_2.f);
        String canonicalName = l0.b_2.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.second = (l0.b_2) provider.u(l0.b_2.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    public MultiRoleHolder(u_2 adjuster) {
        this.kind = 28;
        this.first = adjuster;
        this.second = new r0.p_2();
    }

    public MultiRoleHolder(Context context) {
        this.kind = 21;
        B.g_2 factory = new B.g_2(6);
        this.first = context.getApplicationContext();
        this.second = factory;
    }

    public MultiRoleHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 24;
        this.first = cryptoInfo;
        this.second = e2.a_2.c();
    }

    public MultiRoleHolder(C_2 reader) {
        this.kind = 29;
        this.second = reader;
        this.first = new I_2(new byte[4], 4);
    }

    public MultiRoleHolder(x_2 delegate, h2.g_2 wrapper) {
        this.kind = 3;
        this.second = delegate;
        this.first = wrapper;
    }
}
