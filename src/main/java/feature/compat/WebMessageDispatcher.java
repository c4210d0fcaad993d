/*
 * Adapts one object to many callback and helper interfaces. Each constructor stores a type code
 * and a delegate, and each method casts the delegate to the type it needs, so only methods that
 * match what was passed in can run without a ClassCastException. Only onApplyWindowInsets and
 * toString read the type code. The other methods do three jobs: convert stored protos into
 * documents, mutation batches and listen targets; relay menu, permission, loader and web message
 * events; and keep RecyclerView holders in step with adapter changes.
 */
package feature.compat;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.recyclerview.widget.RecyclerView;

import ads.util.AppUtils;

import builders.ContentInfoBuilder;

import callbacks.CallbackHolder;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageBuilder;

import contentinfo.ContentInfoHelper;

import context.ContextHolder;

import data.DataSource;
import data.DataWrapper;

import firestoreproto.CollectionSelector;
import firestoreproto.DocumentProto;
import firestoreproto.DocumentsTarget;
import firestoreproto.FieldTransform;
import firestoreproto.OrderBy;
import firestoreproto.QueryTarget;
import firestoreproto.StructuredQuery;
import firestoreproto.Write;

import graphics.StateType;

import guard.ThreadGuard;

import holder.StreamHolder;

import indexproto.OrderByListProto;
import indexproto.OrderByProto;
import indexproto.OrderDirection;

import insets.InsetsView;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.MenuChangeListener;

import loader.LoadErrorAction;
import loader.LoadErrorInfo;
import loader.Loadable;
import loader.LoaderCallback;

import local.LocalComponent;
import local.TargetData;
import local.TargetPurpose;

import localproto.MaybeDocument;
import localproto.MutationBatchProto;
import localproto.NoDocument;
import localproto.TargetDataProto;
import localproto.UnknownDocument;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.SubMenuItem;

import model.DocumentKey;
import model.DocumentState;
import model.FieldPath;
import model.MutableDocument;
import model.OrderByField;
import model.ResourcePath;
import model.SnapshotVersion;

import mutation.MutationBatch;

import navmenu.InsetScrim;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import peers.PeerFactory;

import ports.MessagePortHolder;

import query.Bound;
import query.CompositeFilter;
import query.Filter;
import query.OrderByClause;
import query.ProtoSerializer;
import query.Query;
import query.TargetDataFactory;

import recycler.RecyclerLayoutParams;
import recycler.UpdateOp;
import recycler.ViewHolder;
import recycler.ViewRecycler;

import reflect.InstanceAllocator;
import reflect.ObjectConstructor;

import reporting.ErrorReporter;

import results.ResultListener;

import selection.SelectionListener;

import text.TextViewWrapper;

import util.EnumSupport;

import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsHolder;
import viewcompat.InsetsListener;
import viewcompat.Provider;
import viewcompat.ViewInsets;
import viewcompat.ViewInsetsHelper;

import web.MessagePayload;
import web.WebMessageHandler;

import widget.MenuPresenter;
import widget.MenuPresenterImpl;

public final class WebMessageDispatcher implements WebMessageListenerBoundaryInterface, ObjectConstructor,
        ContentInfoBuilder, MenuChangeListener, LoaderCallback, Provider, ResultListener, SelectionListener,
        InsetsListener, MenuPresenter, MenuCallback {
    /**
     * Role code fixed at construction. Apart from the constructors, only onApplyWindowInsets (20)
     * and toString (14) branch on it.
     */
    public final int type;
    /**
     * Every method casts this to its own expected type, so the delegate passed in decides which
     * methods are usable.
     */
    public Object delegate;

    /**
     * Ignores the flag and leaves delegate null, so delegate must be assigned before any method
     * that dereferences it runs.
     */
    public WebMessageDispatcher(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Builds one OrderByField per proto field, in list order. When EnumSupport.matches(valueMode,
     * 2) holds, the kind is 3 whatever the order; otherwise ASCENDING gives 1 and any other
     * direction 2. For example, a descending field whose value mode does not match gives kind 2.
     * An empty proto list returns an empty list.
     */
    public static ArrayList toOrderByList(OrderByListProto orderByListProto) {
        ArrayList orderByFields = new ArrayList();
        for (OrderByProto orderByProto : (Iterable<OrderByProto>) orderByListProto.getFieldsList()) {
            FieldPath fieldPath = FieldPath.fromServerFormat(orderByProto.getFieldPath());
            int valueMode = orderByProto.getValueMode();
            orderByFields.add(new OrderByField(EnumSupport.matches(valueMode, 2) ? 3 : orderByProto.getOrder().equals(OrderDirection.ASCENDING) ? 1 : 2, fieldPath));
        }
        return orderByFields;
    }

    @Override // loader.LoaderCallback
    public final void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs) {
        CallbackHolder callbackHolder = (CallbackHolder) this.delegate;
        boolean ready;
        // The ready flag is read under ThreadGuard.lock so this thread sees the value another
        // thread published. If not ready, the holder's reporter gets an IOException wrapping a
        // ConcurrentModificationException and complete() is skipped.
        synchronized (ThreadGuard.lock) {
            ready = ThreadGuard.ready;
        }
        if (!ready) {
            ((ErrorReporter) callbackHolder.errorReporter).reportError(new IOException(new ConcurrentModificationException()));
            return;
        }
        callbackHolder.complete();
    }

    @Override // viewcompat.Provider
    public final ContentInfoWrapper buildContentInfo() {
        // Calls build() on the same builder each time, so setters applied before this call show up
        // in the result.
        return new ContentInfoWrapper(new ContextHolder(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override // menu.MenuCallback
    public final void onMenuChanged(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // When a submenu changes, the whole menu tree is closed from its root, with false passed,
        // before the outer callback is told.
        if (menuBuilder instanceof SubMenuItem) {
            ((SubMenuItem) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        // The outer callback is optional; when it is null the change is handled only by the close
        // above.
        MenuCallback menuCallback = ((MenuPresenterImpl) this.delegate).callback;
        if (menuCallback != null) {
            menuCallback.onMenuChanged(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public final Object create() {
        StreamHolder streamHolder = (StreamHolder) this.delegate;
        // Each call makes a new DataWrapper over the holder's data source and local component.
        return new DataWrapper((DataSource) streamHolder.dataSource, (LocalComponent) streamHolder.localComponent);
    }

    /**
     * Adds name=value text to the list delegate: value 5 and name "size" give "size=5". Under type
     * 14, toString prints these entries.
     */
    public final void appendPair(Object value, String name) {
        ((ArrayList) this.delegate).add(name + "=" + value);
    }

    @Override // viewcompat.Provider
    public final void setExtras(Bundle bundle) {
        // Extras, link URI and flags all go straight to the ContentInfo builder, so they must be
        // set before buildContentInfo to be included.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public final void onRequestPermissionsResult(Object result) {
        Map map = (Map) result;
        // Splits the permission-to-granted map into two parallel arrays, relying on keySet and
        // values of the same map iterating in matching order. True becomes 0 and false -1, so
        // {CAMERA=true, RECORD_AUDIO=false} gives grantResults [0, -1].
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(map.values());
        int[] grantResults = new int[grants.size()];
        for (int index = 0; index < grants.size(); index++) {
            grantResults[index] = ((Boolean) grants.get(index)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager = (FragmentManager) this.delegate;
        // pollFirst removes the oldest pending launch record, so results are matched to requests
        // first in, first out. An empty queue returns null and only logs a warning.
        LaunchedFragmentInfo fragmentInfo = (LaunchedFragmentInfo) fragmentManager.mLaunchedFragments.pollFirst();
        if (fragmentInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            // The fragment is found by its who key. If it is gone, the result is dropped with a
            // warning and no fragment is called.
            Fragment fragment = fragmentManager.mFragmentStore.findFragmentByWho(fragmentInfo.mWho);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentInfo.mWho);
            } else {
                fragment.onRequestPermissionsResult(fragmentInfo.mRequestCode, permissions, grantResults);
            }
        }
    }

    @Override // viewcompat.Provider
    public final void setContentUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public final Object get() {
        // Reads the package name from the Context inside the holder; a null name raises
        // NullPointerException because this provider may not return null.
        String packageName = ((Context) ((ContextHolder) this.delegate).value).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final String[] getSupportedFeatures() {
        // Declares the two listener capabilities this class serves: message listening and
        // array-buffer payloads.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override // viewcompat.Provider
    public final void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, flags);
    }

    public final MutableDocument convertMaybeDocument(MaybeDocument maybeDocument) {
        // Dispatches on the ordinal of the document-type case. 0 is a no-document at its read
        // time. 1 is a found document whose fields map becomes its DocumentState at the update
        // time. 2 is an unknown document with documentType 4 and an empty DocumentState. Any other
        // case fails.
        int documentType = EnumSupport.ordinalOf(maybeDocument.getDocumentTypeCase());
        ProtoSerializer protoSerializer = (ProtoSerializer) this.delegate;
        if (documentType != 0) {
            if (documentType != 1) {
                if (documentType == 2) {
                    UnknownDocument unknownDocument = maybeDocument.getUnknownDocument();
                    DocumentKey key = protoSerializer.decodeKey(unknownDocument.getName());
                    SnapshotVersion version = ProtoSerializer.decodeVersion(unknownDocument.getVersion());
                    MutableDocument document = new MutableDocument(key);
                    document.version = version;
                    document.documentType = 4;
                    document.value = new DocumentState();
                    document.documentState = 2;
                    return document;
                }
                com.bumptech.glide.FirestoreUtil.fail("Unknown MaybeDocument %s", maybeDocument);
                // If fail ever returns, throw null still ends this branch with a
                // NullPointerException, so no document is produced for an unknown case.
                throw null;
            }
            DocumentProto documentProto = maybeDocument.getDocument();
            boolean hasCommittedMutations = maybeDocument.getHasCommittedMutations();
            DocumentKey key = protoSerializer.decodeKey(documentProto.getName());
            SnapshotVersion version = ProtoSerializer.decodeVersion(documentProto.getUpdateTime());
            DocumentState state = DocumentState.fromMap(documentProto.getFieldsMap());
            MutableDocument document = new MutableDocument(key);
            document.convertToFoundDocument(version, state);
            // Committed mutations set documentState 2 for found and missing documents; the unknown
            // case sets 2 unconditionally.
            if (hasCommittedMutations) {
                document.documentState = 2;
            }
            return document;
        }
        NoDocument noDocument = maybeDocument.getNoDocument();
        boolean hasCommittedMutations = maybeDocument.getHasCommittedMutations();
        MutableDocument document = MutableDocument.newNoDocument(protoSerializer.decodeKey(noDocument.getName()), ProtoSerializer.decodeVersion(noDocument.getReadTime()));
        if (hasCommittedMutations) {
            document.documentState = 2;
        }
        return document;
    }

    public final MutationBatch convertMutationBatch(MutationBatchProto mutationBatchProto) {
        // Base writes are decoded one to one; regular writes may merge pairs, so the two lists can
        // differ in length.
        int batchId = mutationBatchProto.getBatchId();
        com.google.protobuf.Timestamp localWriteTime = mutationBatchProto.getLocalWriteTime();
        ProtoSerializer protoSerializer = (ProtoSerializer) this.delegate;
        // Rebuilds the stored local write time as a Timestamp with the same seconds and nanos.
        Timestamp timestamp = new Timestamp(localWriteTime.getSeconds(), localWriteTime.getNanos());
        int baseWriteCount = mutationBatchProto.getBaseWritesCount();
        ArrayList baseMutations = new ArrayList(baseWriteCount);
        for (int index = 0; index < baseWriteCount; index++) {
            baseMutations.add(protoSerializer.decodeMutation(mutationBatchProto.getBaseWrites(index)));
        }
        ArrayList mutations = new ArrayList(mutationBatchProto.getWritesCount());
        int index = 0;
        while (true) {
            if (index >= mutationBatchProto.getWritesCount()) {
                break;
            }
            Write write = mutationBatchProto.getWrites(index);
            int nextIndex = index + 1;
            // a transform write is folded into the patch or set write before it
            if (nextIndex < mutationBatchProto.getWritesCount() && mutationBatchProto.getWrites(nextIndex).hasTransform()) {
                // The assert requires a transform to follow a write that carries an update. That
                // write is copied, the transform's field transforms are appended to it, and index
                // skips past the transform so it is not decoded on its own. For example, [set A,
                // transform A, delete B] yields two mutations: set A with its transforms, then
                // delete B.
                com.bumptech.glide.FirestoreUtil.hardAssert(mutationBatchProto.getWrites(index).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
                MessageBuilder builder = Write.newBuilder(write);
                for (FieldTransform fieldTransform : (Iterable<FieldTransform>) mutationBatchProto.getWrites(nextIndex).getTransform().getFieldTransformsList()) {
                    // Each transform is added straight to builder.instance, so copyOnWrite runs
                    // before every edit to make that instance writable.
                    builder.copyOnWrite();
                    Write.addUpdateTransform((Write) builder.instance, fieldTransform);
                }
                mutations.add(protoSerializer.decodeMutation((Write) builder.build()));
                index = nextIndex;
            } else {
                mutations.add(protoSerializer.decodeMutation(write));
            }
            index++;
        }
        return new MutationBatch(batchId, timestamp, baseMutations, mutations);
    }

    @Override // viewcompat.InsetsListener
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets windowInsets) {
        boolean willNotDraw = false;
        // Type 20 treats the delegate as a NavigationView and consumes the system insets. Any
        // other type treats it as an InsetsView: it stores the bottom, left and right insets (not
        // the top), reapplies them, and passes the same insets on.
        switch (this.type) {
            case 20:
                NavigationView navigationView = (NavigationView) this.delegate;
                // The insets rect is created on the first dispatch and reused after that.
                if (navigationView.insets == null) {
                    navigationView.insets = new Rect();
                }
                navigationView.insets.set(windowInsets.insetLeft(), windowInsets.insetTop(), windowInsets.insetRight(), windowInsets.insetBottom());
                InsetScrim presenter = navigationView.presenter;
                int topInset = windowInsets.insetTop();
                // Top padding is reset only when the top inset changes. It drops to 0 when a
                // header has children or the menu is not behind the status bar. Example: a top
                // inset of 63 with no header and behindStatusBar true pads the menu by 63.
                if (presenter.paddingTopDefault != topInset) {
                    presenter.paddingTopDefault = topInset;
                    View menuView = presenter.menuView;
                    if (presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar) {
                        topInset = 0;
                    }
                    menuView.setPadding(0, topInset, 0, menuView.getPaddingBottom());
                }
                View menuView = presenter.menuView;
                // Unlike the top, the bottom padding is updated on every pass and keeps the
                // current top padding.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, windowInsets.insetBottom());
                // The header gets the full insets before they are consumed below.
                ViewInsetsHelper.dispatchInsets(presenter.headerLayout, windowInsets);
                InsetsHolder insetsHolder = windowInsets.impl;
                // Drawing is skipped when there are no system insets or no inset foreground to
                // paint.
                if (insetsHolder.systemInsets().equals(StateType.NONE)) {
                    willNotDraw = true;
                }
                navigationView.setWillNotDraw(willNotDraw || navigationView.insetForeground == null);
                navigationView.postInvalidateOnAnimation();
                // Returns insets with the system part consumed instead of the incoming object.
                return insetsHolder.consumeSystemInsets();
            default:
                InsetsView insetsView = (InsetsView) this.delegate;
                insetsView.bottomInset = windowInsets.insetBottom();
                insetsView.leftInset = windowInsets.insetLeft();
                insetsView.rightInset = windowInsets.insetRight();
                insetsView.applyInsets();
                return windowInsets;
        }
    }

    /**
     * Rebuilds a LISTEN target from the stored proto, keeping the target id, sequence number, both
     * snapshot versions and the resume token. Target case 0 is a query, 1 a documents target, and
     * any other case fails.
     */
    public final TargetData convertTargetData(TargetDataProto targetDataProto) {
        List orderBys;
        List filters;
        int targetId = targetDataProto.getTargetId();
        SnapshotVersion snapshotVersion = ProtoSerializer.decodeVersion(targetDataProto.getSnapshotVersion());
        SnapshotVersion limboFreeVersion = ProtoSerializer.decodeVersion(targetDataProto.getLastLimboFreeSnapshotVersion());
        ByteString resumeToken = targetDataProto.getResumeToken();
        long sequenceNumber = targetDataProto.getLastListenSequenceNumber();
        int targetType = targetDataProto.getTargetTypeCase().ordinal();
        if (targetType == 0) {
            QueryTarget queryTarget = targetDataProto.getQuery();
            String parent = queryTarget.getParent();
            StructuredQuery structuredQuery = queryTarget.getStructuredQuery();
            ResourcePath path = ProtoSerializer.decodeResourcePath(parent);
            // A decoded path of exactly four segments becomes the empty local path; any other size
            // goes through toLocalPath.
            if (path.segments.size() == 4) {
                path = ResourcePath.EMPTY;
            } else {
                path = ProtoSerializer.toLocalPath(path);
            }
            int fromCount = structuredQuery.getFromCount();
            String collectionGroup = null;
            // At most one from-collection is accepted. An all-descendants selector turns this into
            // a collection-group query on the parent path. Otherwise the collection id is
            // appended, so parent rooms/r1 with collection messages gives rooms/r1/messages.
            if (fromCount > 0) {
                com.bumptech.glide.FirestoreUtil.hardAssert(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                CollectionSelector collectionSelector = structuredQuery.getFrom();
                if (collectionSelector.getAllDescendants()) {
                    collectionGroup = collectionSelector.getCollectionId();
                } else {
                    path = (ResourcePath) path.append(collectionSelector.getCollectionId());
                }
            }
            if (structuredQuery.hasWhere()) {
                Filter filter = ProtoSerializer.decodeFilter(structuredQuery.getWhere());
                boolean flatConjunction = false;
                // A top-level conjunction whose members are all non-composite is flattened into
                // its member list. Any other filter, including a disjunction or one with a nested
                // composite, is kept as a single filter. So a AND b becomes [a, b], while a AND (b
                // OR c) stays one element.
                if (filter instanceof CompositeFilter) {
                    CompositeFilter compositeFilter = (CompositeFilter) filter;
                    boolean flat = true;
                    for (Object nested : compositeFilter.filters) {
                        if (nested instanceof CompositeFilter) {
                            flat = false;
                            break;
                        }
                    }
                    flatConjunction = flat && compositeFilter.isConjunction();
                }
                if (flatConjunction) {
                    filters = Collections.unmodifiableList(((CompositeFilter) filter).filters);
                } else {
                    filters = Collections.singletonList(filter);
                }
            } else {
                filters = Collections.EMPTY_LIST;
            }
            int orderByCount = structuredQuery.getOrderByCount();
            if (orderByCount > 0) {
                ArrayList orderByClauses = new ArrayList(orderByCount);
                for (int index = 0; index < orderByCount; index++) {
                    OrderBy orderBy = structuredQuery.getOrderBy(index);
                    FieldPath fieldPath = FieldPath.fromServerFormat(orderBy.getField().getFieldPath());
                    // Direction stays 2 for ordinal 2 and becomes 1 for ordinal 1; any other
                    // ordinal fails.
                    int directionOrdinal = orderBy.getDirection().ordinal();
                    int direction = 2;
                    if (directionOrdinal == 1) {
                        direction = 1;
                    } else if (directionOrdinal != 2) {
                        com.bumptech.glide.FirestoreUtil.fail("Unrecognized direction %d", orderBy.getDirection());
                        throw null;
                    }
                    orderByClauses.add(new OrderByClause(direction, fieldPath));
                }
                orderBys = orderByClauses;
            } else {
                orderBys = Collections.EMPTY_LIST;
            }
            // When the proto stores no limit, -1 is passed to Query.
            long limit = -1;
            if (structuredQuery.hasLimit()) {
                limit = structuredQuery.getLimit().getValue();
            }
            // The start bound keeps its before flag, but the end bound's flag is inverted, so an
            // end-at with before false becomes a Bound with true. The final argument is null.
            return new TargetData(new Query(path, collectionGroup, filters, orderBys, limit, structuredQuery.hasStartAt() ? new Bound(structuredQuery.getStartAt().getValuesList(), structuredQuery.getStartAt().getBefore()) : null, structuredQuery.hasEndAt() ? new Bound(structuredQuery.getEndAt().getValuesList(), !structuredQuery.getEndAt().getBefore()) : null), targetId, sequenceNumber, TargetPurpose.LISTEN, snapshotVersion, limboFreeVersion, resumeToken, null);
        }
        if (targetType == 1) {
            DocumentsTarget documentsTarget = targetDataProto.getDocuments();
            int documentCount = documentsTarget.getDocumentsCount();
            boolean singleDocument = true;
            if (documentCount != 1) {
                singleDocument = false;
            }
            // Any count other than one fails the assert. The single document path then follows the
            // same four-segment rule as query parents.
            com.bumptech.glide.FirestoreUtil.hardAssert(singleDocument, "DocumentsTarget contained other than 1 document %d", documentCount);
            ResourcePath path = ProtoSerializer.decodeResourcePath(documentsTarget.getDocument());
            if (path.segments.size() == 4) {
                path = ResourcePath.EMPTY;
            } else {
                path = ProtoSerializer.toLocalPath(path);
            }
            return new TargetData(TargetDataFactory.forPath(path).build(), targetId, sequenceNumber, TargetPurpose.LISTEN, snapshotVersion, limboFreeVersion, resumeToken, null);
        }
        // Unknown target cases fail, and throw null makes sure nothing is returned if fail does
        // return.
        com.bumptech.glide.FirestoreUtil.fail("Unknown targetType %d", targetDataProto.getTargetTypeCase());
        throw null;
    }

    @Override // menu.MenuCallback
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuPresenterImpl menuPresenterImpl = (MenuPresenterImpl) this.delegate;
        // The presenter's own root menu is not treated as a submenu and reports false. Otherwise
        // the submenu's item id is recorded in openSubMenuId before the callback decides; with no
        // callback the answer is false.
        if (menuBuilder == menuPresenterImpl.menu) {
            return false;
        }
        menuPresenterImpl.openSubMenuId = ((SubMenuItem) menuBuilder).item.itemId;
        MenuCallback menuCallback = menuPresenterImpl.callback;
        if (menuCallback != null) {
            return menuCallback.onOpenSubMenu(menuBuilder);
        }
        return false;
    }

    public final void dispatchUpdate(UpdateOp updateOp) {
        int cmd = updateOp.cmd;
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int itemCount = updateOp.itemCount;
        int positionStart = updateOp.positionStart;
        // Op codes map to layout callbacks: 1 add, 2 remove, 4 update, 8 move. Any other code does
        // nothing. For a move, positionStart and itemCount are passed through unchanged.
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        return;
                    }
                    recyclerView.mLayout.onItemsMoved(positionStart, itemCount);
                    return;
                }
                recyclerView.mLayout.onItemsUpdated(positionStart, itemCount);
                return;
            }
            recyclerView.mLayout.onItemsRemoved(positionStart, itemCount);
            return;
        }
        recyclerView.mLayout.onItemsAdded(positionStart, itemCount);
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyHandler) {
        // The raw handler is wrapped as a typed boundary proxy so its ports and payload can be
        // read.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) AppUtils.newProxy(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        MessagePortHolder[] messagePortHolders = new MessagePortHolder[ports.length];
        // Each incoming port handler gets its own MessagePortHolder with a port proxy; the array
        // is empty when no ports come with the message.
        for (int index = 0; index < ports.length; index++) {
            // reading the static field makes sure MessagePortHolder is initialized
            Object initToken = MessagePortHolder.INIT_TOKEN;
            MessagePortHolder messagePortHolder = new MessagePortHolder('\0', 17);
            messagePortHolder.port = (WebMessagePortBoundaryInterface) AppUtils.newProxy(WebMessagePortBoundaryInterface.class, ports[index]);
            messagePortHolders[index] = messagePortHolder;
        }
        MessagePayload messagePayload;
        // With array-buffer support, the payload is read by type: 0 as a string, 1 via
        // getAsArrayBuffer. Any other type gives null, and the message is dropped without reaching
        // the handler. Without that support, the plain data value is used.
        if (FeatureFlags.ARRAY_BUFFER_FEATURE.isEnabled()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) AppUtils.newProxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int payloadType = webMessagePayloadBoundaryInterface.getType();
            if (payloadType == 0) {
                messagePayload = new MessagePayload(webMessagePayloadBoundaryInterface.getAsString());
            } else if (payloadType != 1) {
                messagePayload = null;
            } else {
                messagePayload = new MessagePayload(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
        } else {
            messagePayload = new MessagePayload(webMessageBoundaryInterface.getData());
        }
        if (messagePayload != null) {
            IsomorphicObjectBoundaryInterface replyProxyBoundary = (JsReplyProxyBoundaryInterface) AppUtils.newProxy(JsReplyProxyBoundaryInterface.class, replyHandler);
            // The reply handler is wrapped the same way and turned into a ReplyProxy peer through
            // PeerFactory. That proxy goes to the WebMessageHandler delegate with the view,
            // payload, origin and main-frame flag.
            ReplyProxy replyProxy = (ReplyProxy) replyProxyBoundary.getOrCreatePeer(new PeerFactory(replyProxyBoundary, 3));
            ((WebMessageHandler) this.delegate).onPostMessage(webView, messagePayload, sourceOrigin, isMainFrame, replyProxy);
        }
    }

    public final ViewHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        ViewHolder hiddenHolder = null;
        // Scans every attached child, hidden ones included, for a holder at the position that is
        // not removed. A match whose view is in the hidden list is not returned at once; the scan
        // keeps looking for a visible match.
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(index));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!((ArrayList) recyclerView.mChildHelper.mHiddenViews).contains(holder.itemView)) {
                    return holder;
                }
                hiddenHolder = holder;
            }
        }
        if (hiddenHolder == null || ((ArrayList) recyclerView.mChildHelper.mHiddenViews).contains(hiddenHolder.itemView)) {
            return null;
        }
        return hiddenHolder;
    }

    @Override // loader.LoaderCallback
    public final LoadErrorInfo onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        ((ErrorReporter) ((CallbackHolder) this.delegate).errorReporter).reportError(error);
        // Every load error goes to the holder's reporter and is never retried, whatever the error
        // count.
        return LoadErrorAction.DONT_RETRY;
    }

    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        // The range is half open: start 3 with count 2 covers positions 3 and 4.
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.mChildHelper.getUnfilteredChildAt(index);
            ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    // A null payload sets flag 1024. A non-null payload is queued only while 1024
                    // is unset, so once a null payload has marked a holder, later payloads for it
                    // are not kept.
                    if (payload == null) {
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        // The payload list and its read-only view are created together on the
                        // first payload, so unmodifiablePayloads wraps the live list.
                        if (holder.payloads == null) {
                            ArrayList payloads = new ArrayList();
                            holder.payloads = payloads;
                            holder.unmodifiablePayloads = Collections.unmodifiableList(payloads);
                        }
                        holder.payloads.add(payload);
                    }
                    ((RecyclerLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler viewRecycler = recyclerView.mRecycler;
        ArrayList cachedViews = (ArrayList) viewRecycler.cachedViews;
        // Cached holders in range get flag 2 and are recycled out of the cache. Iterating from the
        // end means that if recycleCachedViewAt removes an entry, entries still to be visited do
        // not shift.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(index);
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.addFlags(2);
                    viewRecycler.recycleCachedViewAt(index);
                }
            }
        }
        // Set once per call, even if no holder fell in the range.
        recyclerView.mItemsChanged = true;
    }

    public final void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        // Every attached and cached holder at or after positionStart moves up by itemCount.
        // Inserting 2 at 5 sends a holder at 5 to 7 and leaves 4 alone. Only attached holders mark
        // the structure changed.
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(index));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.mState.mStructureChanged = true;
            }
        }
        ArrayList cachedViews = (ArrayList) recyclerView.mRecycler.cachedViews;
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(index);
            if (viewHolder != null && viewHolder.position >= positionStart) {
                viewHolder.offsetPosition(itemCount, false);
            }
        }
        // Layout is requested and the add/remove flag set even when no holder moved.
        recyclerView.requestLayout();
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override // loader.LoaderCallback
    public final void onLoadStopped(Loadable loadable, long elapsedMs, long durationMs, int retryCount) {
    }

    @Override
    public final String toString() {
        // Type 14 prints the list that the int constructor created and appendPair filled; every
        // other type uses Object.toString.
        switch (this.type) {
            case 14:
                return ((ArrayList) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    public final void onItemMoved(int fromPosition, int toPosition) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        int cachedOffset = -1;
        int start;
        int end;
        int childOffset;
        // The moved holder jumps by toPosition - fromPosition, and the holders between step one
        // place toward the gap: -1 when moving down the list, +1 when moving up. From 2 to 5 sends
        // 2 to 5 and 3, 4, 5 to 2, 3, 4. Equal positions change nothing, since the only holder in
        // range moves by zero.
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            childOffset = -1;
        } else {
            end = fromPosition;
            start = toPosition;
            childOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(index));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        holder.offsetPosition(toPosition - fromPosition, false);
                    } else {
                        holder.offsetPosition(childOffset, false);
                    }
                    recyclerView.mState.mStructureChanged = true;
                }
            }
        }
        ViewRecycler viewRecycler = recyclerView.mRecycler;
        int cachedStart;
        int cachedEnd;
        // Cached holders get the same remapping as attached ones, so both sets agree after the
        // move.
        if (fromPosition < toPosition) {
            cachedStart = fromPosition;
            cachedEnd = toPosition;
        } else {
            cachedEnd = fromPosition;
            cachedStart = toPosition;
            cachedOffset = 1;
        }
        ArrayList cachedViews = (ArrayList) viewRecycler.cachedViews;
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(index);
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == fromPosition) {
                        viewHolder.offsetPosition(toPosition - fromPosition, false);
                    } else {
                        viewHolder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        // Layout is requested and the add/remove flag set whether or not any holder was in range.
        recyclerView.requestLayout();
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override // loader.LoaderCallback
    public final void onLoadReleased(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
    }

    @Override // reflect.ObjectConstructor
    public final Object createInstance() {
        Class targetClass = (Class) this.delegate;
        try {
            // Any failure from the allocator is rethrown as a RuntimeException that names the
            // class and keeps the cause.
            return InstanceAllocator.INSTANCE.newInstance(targetClass);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + targetClass + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    public WebMessageDispatcher(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    public WebMessageDispatcher(int type) {
        this.type = type;
        // Type 17 gets an empty HashMap and every other type an empty ArrayList, the list that
        // appendPair and toString use.
        switch (type) {
            case 17:
                this.delegate = new HashMap();
                return;
            default:
                this.delegate = new ArrayList();
                return;
        }
    }

    public WebMessageDispatcher(TextView textView) {
        // Type 19 holds a wrapper around the given text view.
        this.type = 19;
        this.delegate = new TextViewWrapper(textView);
    }

    public WebMessageDispatcher(ClipData clipData, int source) {
        // Type 9 holds a ContentInfo builder made from the clip and source, which the Provider
        // setters fill and buildContentInfo builds.
        this.type = 9;
        this.delegate = ContentInfoHelper.createBuilder(clipData, source);
    }
}
