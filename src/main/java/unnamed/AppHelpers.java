/*
 * Static helpers grouped as Android compatibility code (tooltips, key dispatch before API 28,
 * themed color and drawable lookup), presentation of card enums and server events as localized
 * names, help texts, drawables and messages, coroutine runtime support that resumes a continuation
 * inline or through its dispatcher, and small utilities for system properties, version strings,
 * Nearby payload conversion and the persisted app-locale record. installThreadContext and
 * restoreThreadContext are used as a pair around an inline resumption, linked by the
 * noThreadElementsMarker sentinel. Reflection results for the action bar menu key handler and the
 * dialog key listener field are looked up once and kept in static fields. Reads and writes of the
 * locale record file are serialized on localesLock.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.res.ColorStateListInflaterCompat;

import com.google.android.gms.internal.nearby.zzhg;
import com.google.android.gms.internal.nearby.zzhk;
import com.pritenor.hotdeath.R;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Abstract because subclasses must supply onError and onResult; the TranslationHandler contract is
 * met here by getChildTranslationY, and every other member is a static helper that needs no
 * instance.
 */
public abstract class AppHelpers implements TranslationHandler {
    /**
     * Set after the first reflective lookup whether or not it succeeded, so a failed lookup leaves
     * onMenuKeyEventMethod null and is not retried on later key events.
     */
    public static boolean menuKeyMethodLookedUp;
    /**
     * Cached result of the menu-key reflection; null means the action bar class has no public
     * onMenuKeyEvent(KeyEvent) method.
     */
    public static Method onMenuKeyEventMethod;

    /**
     * Same once-only pattern as menuKeyMethodLookedUp: after the first attempt the field below is
     * reused, or stays null if the dialog class lacks it.
     */
    public static boolean dialogKeyListenerLookedUp;
    /**
     * Already made accessible when stored, so dispatchKeyEvent can read it straight from any
     * Dialog without calling setAccessible again.
     */
    public static Field dialogKeyListenerField;

    public static File pendingFile;

    // guards the app-locales record file
    public static final Object localesLock = new Object();

    /**
     * Sentinel objects meant to be compared by identity with ==, never by equals;
     * noThreadElementsMarker is what installThreadContext returns when the context has nothing to
     * install, and both restoreThreadContext and resumeCancellableWith test for it.
     */
    public static final SentinelSymbol undefinedMarker = new SentinelSymbol("UNDEFINED", 4);
    public static final SentinelSymbol reusableClaimedMarker = new SentinelSymbol("REUSABLE_CLAIMED", 4);
    public static final SentinelSymbol nullMarker = new SentinelSymbol("NULL", 4);
    public static final SentinelSymbol noThreadElementsMarker = new SentinelSymbol("NO_THREAD_ELEMENTS", 4);

    /**
     * On API 26 and later the platform tooltip is used; below that, TooltipController keeps a
     * static hover instance and a static long-click instance, and this method detaches either one
     * from the view before setting or clearing the text. A non-empty text constructs a new
     * controller for the view; the object is not kept here.
     */
    public static void setTooltipText(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, text);
            return;
        }

        // pre-oreo version
        TooltipController hoverTooltip = TooltipController.hoverInstance;
        // A hover tooltip anchored on this view is dropped in both the set and the remove case, so
        // stale text from an earlier call is never left showing.
        if (hoverTooltip != null && hoverTooltip.anchorView == view) {
            TooltipController.setHoverInstance(null);
        }

        // null or empty string means remove
        if (TextUtils.isEmpty(text)) {
            // A long-click tooltip is hidden only when it belongs to this view; one shown for
            // another view stays untouched.
            TooltipController longClickTooltip = TooltipController.longClickInstance;
            if (longClickTooltip != null && longClickTooltip.anchorView == view) {
                longClickTooltip.hide();
            }
            // Removing the listeners and making the view not long-clickable undoes the hooks a
            // controller installs for a non-empty text.
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
        } else {
            // Constructing the controller is the whole step for non-empty text; no reference is
            // kept by this method.
            new TooltipController(view, text);
        }
    }

    /**
     * The prefix comes first and the value is appended through string conversion, so
     * concatenate(5, "x=") gives "x=5" and a null value gives "x=null".
     */
    public static String concatenate(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Reads a system property as a long. An unset property, or one whose read throws
     * SecurityException, yields defaultValue, which is not range checked. A value that does not
     * parse, or parses outside the inclusive range min..max, throws IllegalStateException naming
     * the key and the bad value.
     */
    public static final long getLongSystemProperty(String key, long defaultValue, long min, long max) {
        int processors = SystemProps.availableProcessors;
        String systemProp = null;
        try {
            // A SecurityException here leaves systemProp null, so a denied read falls back to
            // defaultValue like an unset property.
            systemProp = System.getProperty(key);
        } catch (SecurityException unused) {
            // access denied: treated as unset
        }
        if (systemProp == null) {
            return defaultValue;
        }
        // toLongOrNull gives null for anything that is not a decimal long, including numbers too
        // large for a long, and those cases throw below rather than falling back to the default.
        final Long parsedValue = StringsKt.toLongOrNull(systemProp);
        if (parsedValue == null) {
            throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + systemProp + "'");
        }
        long it = parsedValue;
        // Both bounds are inclusive: with min 1 and max 10, "10" is returned, while "0" or "11"
        // throws.
        if (min > it || it > max) {
            throw new IllegalStateException("System property '" + key + "' should be in range " + min + ".." + max
                    + ", but is '" + it + "'");
        }
        return it;
    }

    /**
     * Argument order differs from getLongSystemProperty: default first, key last. The lower bound
     * is fixed at 1 and the upper bound is Integer.MAX_VALUE when bit 8 of flags is set, otherwise
     * 2097150; with flags 0 a property of "3000000" throws. The cast to int keeps the value
     * because the upper bound never exceeds Integer.MAX_VALUE and the default is already an int.
     */
    public static int getIntSystemProperty(int defaultValue, int flags, String key) {
        return (int) getLongSystemProperty(key, defaultValue, 1L, (flags & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    public static final Object countThreadElements(CoroutineContext ctx) {
        // Folds every context element into a running value starting from boxed 0 using SUM_COUNTS;
        // the result is handed to installThreadContext as its count when no precomputed count is
        // given.
        return ctx.fold(0, ContextOperations.SUM_COUNTS);
    }

    /**
     * Pairs with wrapFailure: an ErrorResult is unpacked and its exception rethrown unchanged,
     * checked exceptions included, through sneakyThrow; any other value returns normally.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) result;
            throw sneakyThrow(errorResult.exception);
        }
    }

    public static void throwUninitializedProperty(String propertyName) {
        // For a property named adapter the message reads "lateinit property adapter has not been
        // initialized".
        String message = StringUtils.concat("lateinit property ", propertyName, " has not been initialized");
        kotlin.UninitializedPropertyAccessException uninitializedPropertyException = new kotlin.UninitializedPropertyAccessException(message);
        String fqn = AppHelpers.class.getName();
        // Removing the AppHelpers frames makes the reported trace start at the code that read the
        // uninitialized property.
        trimStackTrace(uninitializedPropertyException, fqn);
        throw uninitializedPropertyException;
    }

    public static int getResourceIdFromAttr(Context context, int attr) {
        // The attribute is resolved against the Animation_Activity style with a one-entry
        // attribute array, so index 0 is the requested attribute.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // Yields -1 when the attribute is absent or is not a resource reference.
        int resourceId = typedArray.getResourceId(0, -1);
        // The TypedArray must be recycled before returning; the id has already been copied out, so
        // nothing is read from it afterwards.
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Returns noThreadElementsMarker when the context's count is zero, and otherwise a counter
     * folded over the context. A null countOrElement means the count is computed here first.
     */
    public static final Object installThreadContext(CoroutineContext context, Object countOrElement) {
        // A non-null countOrElement is a count computed earlier and is used as given, which saves
        // a second fold over the context.
        Object count = countOrElement == null ? AppHelpers.countThreadElements(context) : countOrElement;
        // Identity comparison works for zero because Integer.valueOf and autoboxing return the
        // cached instance for small values, so a boxed zero from the fold is the same object.
        if (count == Integer.valueOf(0)) {
            return AppHelpers.noThreadElementsMarker;
        }
        if (count instanceof Integer) {
            // A ContextCounter sized by the element count is threaded through the fold so
            // UPDATE_COUNT can fill it; that counter is the old value later passed to
            // restoreThreadContext.
            return context.fold(new ContextCounter(((Number) count).intValue(), context),
                    ContextOperations.UPDATE_COUNT);
        }
        ErrorReporter.reportInvalidState();
        return null;
    }

    /**
     * Converts an incoming parcelable payload into a NearbyPayload keeping the same id. Three
     * kinds are handled, matching the messages below: 1 for bytes, 2 for a file and 3 for a
     * stream. An unknown kind, or a file that cannot be opened, is logged and yields null, while
     * missing required data throws NullPointerException.
     */
    public static NearbyPayload createPayloadFromParcel(Context context, zzhk parcelable) {
        final long id = parcelable.b;
        switch (parcelable.c) {
            case 1: {
                zzhg bytesHolder = parcelable.l;
                // When the holder object is present its byte array is used; the direct byte array
                // is only the fallback when there is no holder.
                byte[] bytes = bytesHolder != null ? bytesHolder.b : parcelable.d;
                if (bytes == null) {
                    throw new NullPointerException("Payload bytes cannot be null if type is BYTES.");
                }
                return new NearbyPayload(id, 1, bytes, null, null);
            }
            case 2: {
                String fileName = parcelable.f;
                Uri fileUri = parcelable.i;
                // With both a file name and a URI, the URI is opened read-only through the content
                // resolver and wrapped together with the file and the size into one payload
                // source.
                if (fileName != null && fileUri != null) {
                    try {
                        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileUri, "r");
                        // A null descriptor from the resolver is treated as a soft failure:
                        // logged, no payload.
                        if (pfd == null) {
                            Log.w("NearbyConnections", String.format("Failed to get ParcelFileDescriptor for %s", fileUri));
                            return null;
                        }
                        File file = new File(fileName);
                        long size = parcelable.g;
                        NearbyPayload payload = NearbyPayload.create(new FilePayloadSource(file, pfd, size, fileUri), id);
                        // The optional display file name and parent folder are applied only when
                        // non-empty, so an empty string leaves the payload's defaults in place.
                        if (!TextUtils.isEmpty(parcelable.o)) {
                            payload.setFilename(parcelable.o);
                        }
                        if (!TextUtils.isEmpty(parcelable.n)) {
                            payload.setParentFolder(parcelable.n);
                        }
                        return payload;
                    } catch (SecurityException e) {
                        Log.w("NearbyConnections",
                                String.format("Failed to create Payload from ParcelablePayload: unable to open uri %s for file %s.", fileUri, fileName), e);
                        return null;
                    } catch (FileNotFoundException e) {
                        Log.w("NearbyConnections",
                                String.format("Failed to create Payload from ParcelablePayload: unable to open uri %s for file %s.", fileUri, fileName), e);
                        return null;
                    }
                }
                // A URI with no descriptor still yields a file payload, built from the URI alone,
                // with the size taken from a different field than in the branch above.
                if (fileUri != null && parcelable.e == null) {
                    Log.d("NearbyConnections", "Created file payload based on uri instead pfd");
                    long size = parcelable.m;
                    return NearbyPayload.create(new FilePayloadSource(null, null, size, fileUri), id);
                }
                // In the remaining file case a descriptor is mandatory and the size comes from the
                // descriptor itself rather than from the parcelable.
                ParcelFileDescriptor pfd = parcelable.e;
                if (pfd == null) {
                    throw new NullPointerException("Data ParcelFileDescriptor cannot be null for type FILE");
                }
                return NearbyPayload.create(new FilePayloadSource(null, pfd, pfd.getStatSize(), null), id);
            }
            case 3: {
                ParcelFileDescriptor pfd = parcelable.e;
                if (pfd == null) {
                    throw new NullPointerException("Data ParcelFileDescriptor cannot be null for type STREAM");
                }
                // A stream payload carries only the wrapped descriptor; both the byte array and
                // the file slot are null.
                PfdSource pfdSource = new PfdSource(pfd);
                return new NearbyPayload(id, 3, null, null, pfdSource);
            }
            default:
                Log.w("NearbyConnections", String.format("Incoming ParcelablePayload %d has unknown type %d", id, parcelable.c));
                return null;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first argument's equals decides.
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Specific card ordinals have their own name strings, three of which switch to a
     * family-friendly variant. Every other card is named as its color name, a space and a value
     * name chosen by value ordinal. For example a red card whose value has number 7 gives the red
     * color string followed by " 7". A card without a color starts with a space, and a value with
     * neither a special string nor a number ends with one.
     */
    public static String getCardName(Context context, CardFace card, boolean familyFriendly) {
        // The value is read up front but only used on the fallback path; a null value throws
        // NullPointerException there, at value.ordinal(), and not for the cards with dedicated
        // names.
        CardValue value = card.value;
        Number nameResId;
        switch (card.ordinal()) {
            case 52:
                nameResId = R.string.cardval_wild;
                break;
            case 53:
                nameResId = R.string.cardval_wild_drawfour;
                break;
            case 54:
                nameResId = R.string.cardname_wild_hos;
                break;
            case 55:
                nameResId = R.string.cardname_wild_hd;
                break;
            case 56:
                nameResId = R.string.cardname_wild_mystery;
                break;
            case 57:
                nameResId = R.string.cardname_wild_db;
                break;
            case 58:
                nameResId = R.string.cardname_red_0_hd;
                break;
            case 59:
                nameResId = R.string.cardname_red_2_glasnost;
                break;
            case 60:
                nameResId = R.string.cardname_red_5_magic;
                break;
            case 64:
                nameResId = R.string.cardname_green_0_quitter;
                break;
            case 65:
                nameResId = familyFriendly ? R.string.cardname_green_3_aids_ff : R.string.cardname_green_3_aids;
                break;
            case 66:
                nameResId = R.string.cardname_green_4_irish;
                break;
            case 70:
                nameResId = familyFriendly ? R.string.cardname_blue_0_fuck_you_ff : R.string.cardname_blue_0_fuck_you;
                break;
            case 71:
                nameResId = R.string.cardname_blue_2_shield;
                break;
            case 75:
                nameResId = familyFriendly ? R.string.cardname_yellow_0_shitter_ff : R.string.cardname_yellow_0_shitter;
                break;
            case 76:
                nameResId = R.string.cardname_yellow_1_mad;
                break;
            case 77:
                nameResId = R.string.cardname_yellow_69;
                break;
            case 81:
            case 82:
            case 83:
            case 84:
                nameResId = R.string.cardname_backstab;
                break;
            case 85:
            case 86:
                nameResId = R.string.cardname_clone;
                break;
            case 87:
                nameResId = R.string.cardname_ping;
                break;
            case 88:
            case 89:
                nameResId = R.string.cardname_swap;
                break;
            default:
                nameResId = null;
                break;
        }
        if (nameResId != null) {
            return context.getString(nameResId.intValue());
        }
        int ordinal = value.ordinal();
        String valueName;
        // Value ordinal 20 is checked before the inner switch and gets the clone name, the same
        // string card ordinals 85 and 86 use.
        if (ordinal != 20) {
            switch (ordinal) {
                case 10:
                    valueName = context.getString(R.string.cardval_d);
                    break;
                case 11:
                    valueName = context.getString(R.string.cardval_d_spread);
                    break;
                case 12:
                    valueName = context.getString(R.string.cardval_s);
                    break;
                case 13:
                    valueName = context.getString(R.string.cardval_s_double);
                    break;
                case 14:
                    valueName = context.getString(R.string.cardval_r);
                    break;
                case 15:
                    valueName = context.getString(R.string.cardval_r_skip);
                    break;
                case 16:
                    valueName = context.getString(R.string.cardname_backstab);
                    break;
                case 17:
                    valueName = context.getString(R.string.cardname_swap);
                    break;
                default: {
                    // A number is used for plain numeric values; a value with no number and no
                    // special string gets an empty name.
                    Integer faceNumber = value.number;
                    if (faceNumber != null) {
                        valueName = faceNumber.toString();
                        break;
                    }
                    valueName = "";
                    break;
                }
            }
        } else {
            valueName = context.getString(R.string.cardname_clone);
        }
        return getColorName(context, card.color) + " " + valueName;
    }

    /**
     * Throws NullPointerException with the given name as its message, so the message identifies
     * which argument was null.
     */
    public static void checkNotNull(Object item, String name) {
        if (item == null) {
            throw new NullPointerException(name);
        }
    }

    /**
     * Only the four playable colors have strings; null and any other color, such as WILD, give an
     * empty string, which callers then concatenate or trim.
     */
    public static String getColorName(Context context, CardColor color) {
        if (color == null) {
            return "";
        }
        switch (color) {
            case RED:
                return context.getString(R.string.cardcolor_red);
            case GREEN:
                return context.getString(R.string.cardcolor_green);
            case BLUE:
                return context.getString(R.string.cardcolor_blue);
            case YELLOW:
                return context.getString(R.string.cardcolor_yellow);
            default:
                return "";
        }
    }

    /**
     * Always returns exactly -1, 0 or 1, for example (3, 7) gives -1 and (7, 3) gives 1, so
     * callers may compare the result with those values directly.
     */
    public static int compareInts(int a, int b) {
        if (a < b) {
            return -1;
        } else if (a == b) {
            return 0;
        }
        return 1;
    }

    /**
     * Key handling for API levels below 28, where the platform lacks unhandled-key listeners. A
     * per-view UnhandledKeyEventManager lives in a view tag and is created on first use. Each
     * event is handled once, then the captured target for its key code is looked up, and the
     * captured entry is removed on key release. Returns false on API 28 and later, for an event
     * already seen, or when no capture exists for the key.
     */
    public static boolean dispatchUnhandledKeyEventPre28(View view, KeyEvent event) {
        WeakHashMap viewMap = ViewKeyCompat.viewMap;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList registeredViews = UnhandledKeyEventManager.registeredViews;
            UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (manager == null) {
                manager = new UnhandledKeyEventManager();
                manager.viewsWithListeners = null;
                manager.capturedKeys = null;
                manager.lastDispatchedEvent = null;
                // Storing the manager in the view's tag lets later events on the same view reuse
                // its captured keys and its last-event record.
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.lastDispatchedEvent;
            // each event is processed only once
            if (lastEvent == null || lastEvent.get() != event) {
                // A weak reference records the event so the manager never keeps a dispatched
                // KeyEvent alive; an event already collected simply no longer matches.
                manager.lastDispatchedEvent = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = manager.capturedKeys;
                // On key release the captured entry is removed, which ends the capture; other
                // actions look the entry up and leave it in place.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int index = capturedKeys.indexOfKey(event.getKeyCode());
                    if (index >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(index);
                        capturedKeys.removeAt(index);
                    }
                }
                // For key-down and repeat events, or a release with no entry, the capture is only
                // read with get, which leaves it in place for the matching release.
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    // The target is held weakly; a collected or detached target still makes the
                    // method report the event as handled.
                    View target = (View) reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                listeners.get(last).getClass();
                                ErrorReporter.reportInvalidState();
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Key dispatch used by a component wrapping a window callback. A null component means no
     * dispatch and false. On API 28 and later the component's own super dispatch is used. Below
     * that an Activity or Dialog callback follows the platform's order by hand (user interaction,
     * menu key to the action bar, dialog key listener, window, decor view, then
     * KeyEvent.dispatch), and any other callback tries the view and then the component.
     */
    public static boolean dispatchKeyEvent(KeyEventComponent component, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = false;
        if (component != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event);
            }
            boolean isActivity = callback instanceof Activity;
            boolean result = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                // onUserInteraction is called before any dispatch, so the activity sees every key
                // event even when the action bar consumes it.
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // The menu key goes to the action bar before the window sees it.
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!menuKeyMethodLookedUp) {
                            try {
                                // The method is looked up on the action bar's runtime class,
                                // because onMenuKeyEvent is not part of the public ActionBar API.
                                AppHelpers.onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException e) {
                                // the action bar has no menu key handler
                            }
                            menuKeyMethodLookedUp = true;
                        }
                        Method method = AppHelpers.onMenuKeyEventMethod;
                        if (method != null) {
                            try {
                                Object invoked = method.invoke(actionBar, event);
                                if (invoked != null) {
                                    // Only a non-null result is unboxed; a null result, or a
                                    // failed invocation caught below, counts as not handled, and
                                    // dispatch falls through to the window.
                                    handled = (Boolean) invoked;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                // treated as not handled
                            }
                        }
                        if (handled) {
                            return result;
                        }
                    }
                }
                // When the window does not consume the event, the decor view's before-callback
                // handlers get it next, and only then does KeyEvent.dispatch deliver it to the
                // activity using the decor view's dispatcher state, or null when there is no decor
                // view.
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!ViewKeyCompat.dispatchBeforeCallback(decorView, event)) {
                        result = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null,
                                activity);
                    }
                }
                // result starts as true and changes only when KeyEvent.dispatch runs, so an event
                // consumed by the window or by the decor view reports true.
                return result;
            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // The dialog's key listener is kept in a private field, so it is reached by
                // reflection on Dialog itself rather than on the runtime subclass.
                if (!dialogKeyListenerLookedUp) {
                    try {
                        (AppHelpers.dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        // field not present on this platform
                    }
                    dialogKeyListenerLookedUp = true;
                }
                Field field = AppHelpers.dialogKeyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        // An access failure is treated as having no listener, which sends the
                        // event straight on to the dialog's window.
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // A listener that consumes the event skips the window entirely, and the method
                // then returns true because result was never changed.
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        if (!ViewKeyCompat.dispatchBeforeCallback(decorView, event)) {
                            result = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null,
                                    dialog);
                        }
                    }
                }
                return result;
            }
            // Java groups this as (view != null && dispatched) || component, so the component's
            // super dispatch runs whenever the view is null or its before-callback handlers do not
            // consume the event.
            if (view != null && ViewKeyCompat.dispatchBeforeCallback(view, event) || component.superDispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ordinals 0 to 51 run through red, green, blue and yellow in blocks of thirteen (0 to 9, d,
     * s, r); for example ordinal 30 is 30 - 26 = 4 within the blue block, giving card_blue_4.
     * Ordinals 52 to 89 are special cards, three of them with family-friendly art. Any other
     * ordinal reports an invalid branch and returns 0, which names no drawable.
     */
    public static int getCardDrawable(CardFace card, boolean familyFriendly) {
        switch (card.ordinal()) {
            case 0:
                return R.drawable.card_red_0;
            case 1:
                return R.drawable.card_red_1;
            case 2:
                return R.drawable.card_red_2;
            case 3:
                return R.drawable.card_red_3;
            case 4:
                return R.drawable.card_red_4;
            case 5:
                return R.drawable.card_red_5;
            case 6:
                return R.drawable.card_red_6;
            case 7:
                return R.drawable.card_red_7;
            case 8:
                return R.drawable.card_red_8;
            case 9:
                return R.drawable.card_red_9;
            case 10:
                return R.drawable.card_red_d;
            case 11:
                return R.drawable.card_red_s;
            case 12:
                return R.drawable.card_red_r;
            case 13:
                return R.drawable.card_green_0;
            case 14:
                return R.drawable.card_green_1;
            case 15:
                return R.drawable.card_green_2;
            case 16:
                return R.drawable.card_green_3;
            case 17:
                return R.drawable.card_green_4;
            case 18:
                return R.drawable.card_green_5;
            case 19:
                return R.drawable.card_green_6;
            case 20:
                return R.drawable.card_green_7;
            case 21:
                return R.drawable.card_green_8;
            case 22:
                return R.drawable.card_green_9;
            case 23:
                return R.drawable.card_green_d;
            case 24:
                return R.drawable.card_green_s;
            case 25:
                return R.drawable.card_green_r;
            case 26:
                return R.drawable.card_blue_0;
            case 27:
                return R.drawable.card_blue_1;
            case 28:
                return R.drawable.card_blue_2;
            case 29:
                return R.drawable.card_blue_3;
            case 30:
                return R.drawable.card_blue_4;
            case 31:
                return R.drawable.card_blue_5;
            case 32:
                return R.drawable.card_blue_6;
            case 33:
                return R.drawable.card_blue_7;
            case 34:
                return R.drawable.card_blue_8;
            case 35:
                return R.drawable.card_blue_9;
            case 36:
                return R.drawable.card_blue_d;
            case 37:
                return R.drawable.card_blue_s;
            case 38:
                return R.drawable.card_blue_r;
            case 39:
                return R.drawable.card_yellow_0;
            case 40:
                return R.drawable.card_yellow_1;
            case 41:
                return R.drawable.card_yellow_2;
            case 42:
                return R.drawable.card_yellow_3;
            case 43:
                return R.drawable.card_yellow_4;
            case 44:
                return R.drawable.card_yellow_5;
            case 45:
                return R.drawable.card_yellow_6;
            case 46:
                return R.drawable.card_yellow_7;
            case 47:
                return R.drawable.card_yellow_8;
            case 48:
                return R.drawable.card_yellow_9;
            case 49:
                return R.drawable.card_yellow_d;
            case 50:
                return R.drawable.card_yellow_s;
            case 51:
                return R.drawable.card_yellow_r;
            case 52:
                return R.drawable.card_wild;
            case 53:
                return R.drawable.card_wild_drawfour;
            case 54:
                return R.drawable.card_wild_hos;
            case 55:
                return R.drawable.card_wild_hd;
            case 56:
                return R.drawable.card_wild_mystery;
            case 57:
                return R.drawable.card_wild_db;
            case 58:
                return R.drawable.card_red_0_hd;
            case 59:
                return R.drawable.card_red_2_glasnost;
            case 60:
                return R.drawable.card_red_5_magic;
            case 61:
                return R.drawable.card_red_d_spreader;
            case 62:
                return R.drawable.card_red_s_double;
            case 63:
                return R.drawable.card_red_r_skip;
            case 64:
                return R.drawable.card_green_0_quitter;
            case 65:
                if (familyFriendly) {
                    return R.drawable.card_green_3_aids_ff;
                }
                return R.drawable.card_green_3_aids;
            case 66:
                return R.drawable.card_green_4_irish;
            case 67:
                return R.drawable.card_green_d_spreader;
            case 68:
                return R.drawable.card_green_s_double;
            case 69:
                return R.drawable.card_green_r_skip;
            case 70:
                if (familyFriendly) {
                    return R.drawable.card_blue_0_fuckyou_ff;
                }
                return R.drawable.card_blue_0_fuckyou;
            case 71:
                return R.drawable.card_blue_2_shield;
            case 72:
                return R.drawable.card_blue_d_spreader;
            case 73:
                return R.drawable.card_blue_s_double;
            case 74:
                return R.drawable.card_blue_r_skip;
            case 75:
                if (familyFriendly) {
                    return R.drawable.card_yellow_0_shitter_ff;
                }
                return R.drawable.card_yellow_0_shitter;
            case 76:
                return R.drawable.card_yellow_1_mad;
            case 77:
                return R.drawable.card_yellow_69;
            case 78:
                return R.drawable.card_yellow_d_spreader;
            case 79:
                return R.drawable.card_yellow_s_double;
            case 80:
                return R.drawable.card_yellow_r_skip;
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 88:
            case 89:
                // These eight special ordinals all share the card back image; of the neighbouring
                // special cards only 87 has its own face.
                return R.drawable.card_back;
            case 87:
                return R.drawable.card_blue_1_ping;
            default:
                ErrorReporter.reportInvalidBranch();
                return 0;
        }
    }

    /**
     * Returns a ColorStateList for a resource id, inflating XML selector lists itself so theme
     * attributes resolve the same on all API levels. Results are cached per (Resources, Theme) key
     * and per id, and a cached entry is valid only while the configuration and theme hash still
     * match. Plain color values, and XML that fails to inflate, are left to the framework and are
     * not cached.
     */
    public static ColorStateList getColorStateListCompat(Context context, int id) {
        final Resources res = context.getResources();
        final Resources.Theme theme = context.getTheme();
        final ColorCacheKey key = new ColorCacheKey(res, theme);
        ColorStateList colors = null;
        ColorStateList cached = null;
        // The lock covers only the cache lookup and the removal of a stale entry; inflation
        // happens outside it, so two threads may inflate the same list and both add it to the
        // cache.
        synchronized (ColorStateListCache.cacheLock) {
            SparseArray entries = (SparseArray) ColorStateListCache.cache.get(key);
            if (entries != null && entries.size() > 0) {
                // The stored theme hash is 0 for a null theme; a non-null theme must have exactly
                // the hash recorded when the entry was added.
                ColorCacheEntry entry = (ColorCacheEntry) entries.get(id);
                if (entry != null) {
                    // We have a cache entry. Use it if it's valid.
                    if (entry.configuration.equals(res.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.colorStateList;
                    } else {
                        // Configuration (or theme) mismatch. Discard the cached ColorStateList.
                        entries.remove(id);
                    }
                }
            }
        }

        if (cached != null) {
            return cached;
        }

        ThreadLocal typedValueCache = ColorStateListCache.typedValueCache;
        // One TypedValue per thread is reused through the ThreadLocal so repeated lookups do not
        // allocate; it is overwritten by each getValue call.
        TypedValue value = (TypedValue) typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        res.getValue(id, value, true);
        // resolveRefs is true, so a reference is followed to its final value before the type is
        // checked.
        int type = value.type;
        // plain color values are left to the framework
        if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            // Only non-color value types reach the XML inflater; a color literal has no XML to
            // parse.
            XmlResourceParser xml = res.getXml(id);
            try {
                colors = ColorStateListInflaterCompat.createFromXml(res, xml, theme);
            } catch (Exception e) {
                // An inflation failure is logged and leaves colors null, so the framework fallback
                // below is used rather than throwing.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colors != null) {
            // Only lists inflated here go into the cache; framework results are returned without
            // being cached.
            ColorStateListCache.addToCache(key, id, colors, theme);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later the framework call receives the theme; the older call below has
            // no theme parameter.
            colors = ResourcesApi23.getColorStateList(res, id, theme);
        } else {
            colors = res.getColorStateList(id);
        }
        return colors;
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        // Delegates to the shared DrawableManager instance returned by get(); this class adds no
        // caching or fallback of its own.
        return DrawableManager.get().getDrawable(context, id);
    }

    /**
     * Hands a coroutine exception to the context's exception handler element when one is present.
     * If there is no handler, or the handler itself throws, the exception goes to
     * SortedArrays.handleUncaughtException instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable e) {
        try {
            ExceptionHandlerElement handler = (ExceptionHandlerElement) context.get(CoroutineKeys.exceptionHandlerKey);
            if (handler != null) {
                handler.handleException(e);
                return;
            }
        } catch (Throwable handlerError) {
            // A handler that rethrows the same exception passes it on unchanged; a different
            // throwable is wrapped, with the original added as suppressed, so neither is lost.
            if (e != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionsKt.addSuppressed(wrapped, e);
                e = wrapped;
            }
            SortedArrays.handleUncaughtException(context, e);
            return;
        }
        SortedArrays.handleUncaughtException(context, e);
    }

    /**
     * Special card ordinals have their own help strings, several with family-friendly variants.
     * Every other card uses the help for its value ordinal: 0 to 8 and 10 to 15 are listed, and
     * any other value ordinal, 9 included, takes the cardhelp_9 string. A null value on that path
     * throws NullPointerException.
     */
    public static int getCardHelpText(CardFace card, boolean familyFriendly) {
        switch (card.ordinal()) {
            case 52:
                return R.string.cardhelp_wild;
            case 53:
                return R.string.cardhelp_wild_drawfour;
            case 54:
                return R.string.cardhelp_wild_hos;
            case 55:
                return R.string.cardhelp_wild_hd;
            case 56:
                return R.string.cardhelp_wild_mystery;
            case 57:
                return R.string.cardhelp_wild_db;
            case 58:
                if (familyFriendly) {
                    return R.string.cardhelp_red_0_hd_ff;
                }
                return R.string.cardhelp_red_0_hd;
            case 59:
                return R.string.cardhelp_red_2_glasnost;
            case 60:
                return R.string.cardhelp_red_5_magic;
            case 64:
                if (familyFriendly) {
                    return R.string.cardhelp_green_0_quitter_ff;
                }
                return R.string.cardhelp_green_0_quitter;
            case 65:
                if (familyFriendly) {
                    return R.string.cardhelp_green_3_aids_ff;
                }
                return R.string.cardhelp_green_3_aids;
            case 66:
                return R.string.cardhelp_green_4_irish;
            case 70:
                if (familyFriendly) {
                    return R.string.cardhelp_blue_0_fuck_you_ff;
                }
                return R.string.cardhelp_blue_0_fuck_you;
            case 71:
                return R.string.cardhelp_blue_2_shield;
            case 75:
                if (familyFriendly) {
                    return R.string.cardhelp_yellow_0_shitter_ff;
                }
                return R.string.cardhelp_yellow_0_shitter;
            case 76:
                return R.string.cardhelp_yellow_1_mad;
            case 77:
                if (familyFriendly) {
                    return R.string.cardhelp_yellow_69_ff;
                }
                return R.string.cardhelp_yellow_69;
            case 81:
            case 82:
            case 83:
            case 84:
                return R.string.cardhelp_backstab;
            case 85:
            case 86:
                return R.string.cardhelp_clone;
            case 87:
                return R.string.cardhelp_ping;
            case 88:
            case 89:
                return R.string.cardhelp_swap;
            default:
                switch (card.value.ordinal()) {
                    case 0:
                        return R.string.cardhelp_0;
                    case 1:
                        return R.string.cardhelp_1;
                    case 2:
                        return R.string.cardhelp_2;
                    case 3:
                        return R.string.cardhelp_3;
                    case 4:
                        return R.string.cardhelp_4;
                    case 5:
                        return R.string.cardhelp_5;
                    case 6:
                        return R.string.cardhelp_6;
                    case 7:
                        return R.string.cardhelp_7;
                    case 8:
                        return R.string.cardhelp_8;
                    case 10:
                        return R.string.cardhelp_d;
                    case 11:
                        return R.string.cardhelp_d_spread;
                    case 12:
                        return R.string.cardhelp_s;
                    case 13:
                        return R.string.cardhelp_s_double;
                    case 14:
                        return R.string.cardhelp_r;
                    case 15:
                        return R.string.cardhelp_r_skip;
                    default:
                        return R.string.cardhelp_9;
                }
        }
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed"; an error
     * without a cause is never matched, whatever its message.
     */
    public static final boolean isSockNameFailure(AssertionError error) {
        Logger logger = SocketLogging.logger;
        if (error.getCause() != null) {
            String message = error.getMessage();
            if (message != null ? StringExtensions.contains(message, "getsockname failed") : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns one server event into a localized message by testing the event's type in a fixed
     * order, with singleton events matched by equals against their INSTANCE. Seat names come from
     * names.lookup and are cast to String. An unrecognized event, or an unrecognized reason for a
     * rejected card, reports an invalid branch and returns null.
     */
    public static String describeEvent(Context context, ServerMessage event, boolean familyFriendly, NameLookup names) {
        if (event instanceof DealingMessage) {
            DealingMessage dealing = (DealingMessage) event;
            return context.getString(R.string.msg_dealing, (String) names.lookup(dealing.seat), Integer.valueOf(dealing.count));
        }
        if (event.equals(TapDrawPile.INSTANCE)) {
            return context.getString(R.string.msg_tap_draw_pile);
        }
        if (event instanceof YourPlayMessage) {
            return context.getString(R.string.msg_your_play);
        }
        if (event instanceof CardNoGoodMessage) {
            CardReason reason = ((CardNoGoodMessage) event).reason;
            // A rejected card with no reason gets the generic no-good message.
            if (reason == null) {
                return context.getString(R.string.msg_card_no_good);
            }
            if (reason.equals(TurnReason.INSTANCE)) {
                return context.getString(R.string.why_not_your_turn);
            }
            if (reason instanceof AttackReason) {
                return context.getString(R.string.why_under_attack, Integer.valueOf(((AttackReason) reason).count));
            }
            if (reason.equals(AidsReason.INSTANCE)) {
                return context.getString(R.string.why_aids);
            }
            if (reason.equals(ShitterReason.INSTANCE)) {
                // This message names three other cards through getCardName, so the family-friendly
                // setting also applies to those names.
                return context.getString(R.string.why_shitter, getCardName(context, CardFace.RED_BACKSTAB, familyFriendly),
                        getCardName(context, CardFace.GREEN_0_QUITTER, familyFriendly),
                        getCardName(context, CardFace.GREEN_4_IRISH, familyFriendly));
            }
            if (reason instanceof HoldsReason) {
                // The color name is trimmed; an unknown color gives an empty string in the message
                // rather than failing.
                return context.getString(R.string.why_holds_color,
                        StringExtensions.trim(getColorName(context, ((HoldsReason) reason).color)).toString());
            }
            if (reason instanceof MatchReason) {
                MatchReason noMatch = (MatchReason) reason;
                CardFace card = noMatch.top;
                // Without a top card there is nothing to name, so the generic no-good message is
                // used.
                if (card == null) {
                    return context.getString(R.string.msg_card_no_good);
                }
                CardColor color = noMatch.color;
                // A null or WILD color uses the variant that names only the card; otherwise the
                // color name is trimmed and lowercased with Locale.ROOT, so the device's locale
                // casing rules are not applied.
                if (color != null && color != CardColor.WILD) {
                    String colorName = StringExtensions.trim(getColorName(context, color)).toString().toLowerCase(Locale.ROOT);
                    return context.getString(R.string.why_no_match, colorName, getCardName(context, card, familyFriendly));
                }
                return context.getString(R.string.why_no_match_any, getCardName(context, card, familyFriendly));
            }
            ErrorReporter.reportInvalidBranch();
            return null;
        }
        if (event instanceof TimedOutMessage) {
            return context.getString(R.string.msg_timed_out, (String) names.lookup(((TimedOutMessage) event).seat));
        }
        if (event instanceof PlayerDrawsCardMessage) {
            return context.getString(R.string.msg_player_draws_card, (String) names.lookup(((PlayerDrawsCardMessage) event).seat));
        }
        if (event instanceof TakesPenaltyMessage) {
            TakesPenaltyMessage penalty = (TakesPenaltyMessage) event;
            String playerName = (String) names.lookup(penalty.seat);
            Integer count = penalty.count;
            CardFace card = penalty.card;
            // The count is passed as a possibly null Integer, and a missing card contributes an
            // empty string instead of a name.
            return context.getString(R.string.msg_player_takes_penalty, playerName, count,
                    card != null ? getCardName(context, card, familyFriendly) : "");
        }
        if (event instanceof FaceUpMessage) {
            return context.getString(R.string.msg_player_faceup, (String) names.lookup(((FaceUpMessage) event).seat));
        }
        if (event instanceof EjectedByMessage) {
            EjectedByMessage ejected = (EjectedByMessage) event;
            String playerName = (String) names.lookup(ejected.seat);
            Seat ejector = ejected.ejector;
            String ejectorName;
            // "?" stands in both when no ejector is given and when the lookup returns null for it.
            if (ejector == null || (ejectorName = (String) names.lookup(ejector)) == null) {
                ejectorName = "?";
            }
            return context.getString(R.string.msg_player_ejected_by, playerName, ejectorName);
        }
        if (event instanceof EjectedMessage) {
            return context.getString(R.string.msg_player_ejected, (String) names.lookup(((EjectedMessage) event).seat));
        }
        if (event instanceof RoundWonAction) {
            return context.getString(R.string.msg_declare_round_winner, (String) names.lookup(((RoundWonAction) event).seat));
        }
        if (event instanceof ShufflingDiscardMessage) {
            int count = ((ShufflingDiscardMessage) event).count;
            // Only counts above 1 use the plural message with the number; 1, 0 or a negative count
            // all use the single-card message.
            if (count > 1) {
                return context.getString(R.string.msg_shuffling_discard, Integer.valueOf(count));
            }
            return context.getString(R.string.msg_shuffling_discard_1);
        }
        if (event.equals(DiscardEmptyMessage.INSTANCE)) {
            return context.getString(R.string.msg_discard_empty);
        }
        if (event.equals(LuckOfIrishMessage.INSTANCE)) {
            return context.getString(R.string.msg_luck_of_irish);
        }
        if (event instanceof DrawingMessage) {
            DrawingMessage drawing = (DrawingMessage) event;
            return context.getString(R.string.msg_player_drawing, (String) names.lookup(drawing.seat),
                    Integer.valueOf(drawing.count));
        }
        if (event instanceof AllBastardCards) {
            return context.getString(R.string.msg_all_bastard_cards, (String) names.lookup(((AllBastardCards) event).seat));
        }
        if (event.equals(StalemateMessage.INSTANCE)) {
            return context.getString(R.string.msg_stalemate);
        }
        if (event instanceof HasBlueShieldMessage) {
            return context.getString(R.string.msg_has_blue_shield, (String) names.lookup(((HasBlueShieldMessage) event).seat));
        }
        if (event instanceof HolyDefenderMessage) {
            return context.getString(R.string.msg_holy_defender, (String) names.lookup(((HolyDefenderMessage) event).seat));
        }
        if (event.equals(Magic5Message.INSTANCE)) {
            return context.getString(R.string.msg_magic_5);
        }
        if (event instanceof SendingPenaltyMessage) {
            return context.getString(R.string.msg_sending_penalty, (String) names.lookup(((SendingPenaltyMessage) event).seat));
        }
        if (event instanceof SwapMessage) {
            SwapMessage swap = (SwapMessage) event;
            return context.getString(R.string.msg_swap, (String) names.lookup(swap.seat), (String) names.lookup(swap.other));
        }
        if (event instanceof CloneMessage) {
            return context.getString(R.string.msg_clone, getCardName(context, ((CloneMessage) event).card, familyFriendly));
        }
        if (event instanceof PingMessage) {
            PingMessage ping = (PingMessage) event;
            return context.getString(R.string.msg_ping, (String) names.lookup(ping.seat), (String) names.lookup(ping.other));
        }
        ErrorReporter.reportInvalidBranch();
        return null;
    }

    /**
     * Accepts major.minor.patch with an optional -suffix; the minor and patch groups are not
     * optional in the pattern, so "1.2" does not match and yields null. "1.2.3-beta" gives (1, 2,
     * 3, "beta") and "1.2.3" gives an empty suffix. Null or blank text gives null, and a digit run
     * too large for an int makes Integer.parseInt throw NumberFormatException.
     */
    public static Version parseVersion(String text) {
        if (text != null && !StringExtensions.isBlank(text)) {
            Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(text);
            if (matcher.matches()) {
                String majorText = matcher.group(1);
                Integer major;
                if (majorText == null) {
                    major = null;
                } else {
                    major = Integer.parseInt(majorText);
                }
                if (major != null) {
                    int majorValue = major;
                    String minorText = matcher.group(2);
                    Integer minor;
                    if (minorText == null) {
                        minor = null;
                    } else {
                        minor = Integer.parseInt(minorText);
                    }
                    if (minor != null) {
                        int minorValue = minor;
                        String patchText = matcher.group(3);
                        Integer patch;
                        if (patchText == null) {
                            patch = null;
                        } else {
                            patch = Integer.parseInt(patchText);
                        }
                        if (patch != null) {
                            int patchValue = patch;
                            String suffix = matcher.group(4) != null ? matcher.group(4) : "";
                            return new Version(majorValue, minorValue, patchValue, Objects.requireNonNull(suffix));
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The comparison is case-sensitive, so only the exact upper-case names GET and HEAD are
     * refused a body; a null method throws NullPointerException.
     */
    public static final boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Persists the app locale list as a small XML record in private app storage, holding
     * localesLock so it cannot interleave with readAppLocales. An empty string deletes the record
     * instead of writing an empty attribute. A null argument throws NullPointerException at the
     * equals check.
     */
    public static void saveAppLocales(Context context, String appLocales) {
        synchronized (AppHelpers.localesLock) {
            if (!appLocales.equals("")) {
                FileOutputStream fos = null;
                try {
                    // MODE_PRIVATE replaces any earlier record rather than appending to it.
                    fos = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE);
                } catch (FileNotFoundException exception) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    // If the file cannot be opened the method just logs and returns; nothing is
                    // thrown to the caller.
                    return;
                }
                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(fos, null);
                    serializer.startDocument("UTF-8", true);
                    serializer.startTag(null, "locales");
                    // The whole list is stored as one attribute on a single locales element, which
                    // is the exact shape readAppLocales searches for.
                    serializer.attribute(null, "application_locales", appLocales);
                    serializer.endTag(null, "locales");
                    serializer.endDocument();
                } catch (Exception ex) {
                    // A serialization failure is only logged and may leave a partial file; the
                    // finally block still closes the stream.
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", ex);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // nothing to do if closing fails
                    }
                }
            } else {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
    }

    /**
     * Reads the locale list saved by saveAppLocales while holding the same lock. A missing file
     * gives an empty string. Parsing stops at the first locales element and takes its
     * application_locales attribute; a parse failure is logged and keeps whatever was found before
     * it. An empty result also deletes the record file.
     */
    public static String readAppLocales(Context context) {
        synchronized (AppHelpers.localesLock) {
            String appLocales = "";
            FileInputStream fis = null;
            try {
                fis = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return appLocales;
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "UTF-8");
                // The depth is taken before the first next() call, so the loop ends at end of
                // document or at an end tag back at that depth.
                int outerDepth = parser.getDepth();
                while (true) {
                    int event = parser.next();
                    if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() <= outerDepth)) {
                        break;
                    }
                    // End tags and text are skipped, so only start tags reach getName and the name
                    // check.
                    if (event == XmlPullParser.END_TAG || event == XmlPullParser.TEXT) {
                        continue;
                    }
                    if (parser.getName().equals("locales")) {
                        appLocales = parser.getAttributeValue(null, "application_locales");
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    // nothing to do if closing fails
                }
            }
            // Deleting the file when the result is empty means an unreadable or empty record is
            // not parsed again on the next read.
            if (appLocales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                return appLocales;
            } else {
                return appLocales;
            }
        }
    }

    /**
     * Counterpart of throwOnFailure: a FailureResult becomes an ErrorResult carrying the same
     * exception, and any other value, null included, passes through unchanged.
     */
    public static final Object wrapFailure(Object result) {
        if (result instanceof FailureResult) {
            FailureResult failureResult = (FailureResult) result;
            return new ErrorResult(failureResult.exception);
        }
        return result;
    }

    /**
     * The marker means nothing was installed, so there is nothing to restore.
     */
    public static final void restoreThreadContext(CoroutineContext context, Object oldValue) {
        if (oldValue != AppHelpers.noThreadElementsMarker) {
            // Any value other than the marker must be the ContextCounter that installThreadContext
            // produced; anything else is folded with CHECK_RESTORE and then reported as an invalid
            // state.
            if (!(oldValue instanceof ContextCounter)) {
                context.fold(null, ContextOperations.CHECK_RESTORE).getClass();
                ErrorReporter.reportInvalidState();
                return;
            }
            ContextElement[] elements = ((ContextCounter) oldValue).elements;
            int last = elements.length - 1;
            if (last >= 0) {
                ContextElement element = elements[last];
                throw null;
            }
        }
    }

    /**
     * Resumes a continuation the way cancellable coroutines need. A DispatchingContinuation either
     * goes to its dispatcher, or is run inline on this thread's event loop, or is queued when that
     * loop is already running unconfined work. Any other continuation is resumed directly with the
     * result.
     */
    public static final void resumeCancellableWith(kotlin.coroutines.Continuation continuation, Object result) {
        if (continuation instanceof DispatchingContinuation) {
            DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
            Dispatcher dispatcher = dispatched.dispatcher;
            kotlin.coroutines.Continuation delegate = dispatched.continuation;
            Throwable exception = ResultUtils.exceptionOrNull(result);
            Object state;
            // A failed result is stored as a FailureResult state, while a success is stored as the
            // raw value.
            if (exception == null) {
                state = result;
            } else {
                state = new FailureResult(exception, false);
            }
            delegate.getContext();
            if (dispatcher.isDispatchNeeded()) {
                // The state and resume mode 1 are set before dispatch because the dispatched task
                // reads them when it runs, possibly on another thread.
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(delegate.getContext(), dispatched);
                return;
            }
            // 4294967296 is 1L << 32, so the test looks only at the part of useCount at bit 32 and
            // above; a count of 1 stays below it, and a count of 4294967296 or more queues the
            // continuation instead of running it inline.
            EventLoopState eventLoop = EventLoopHolder.get();
            // an unconfined loop is already running: queue instead of nesting
            if (eventLoop.useCount >= 4294967296L) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                TaskQueue queue = eventLoop.unconfinedQueue;
                if (queue == null) {
                    queue = new TaskQueue();
                    eventLoop.unconfinedQueue = queue;
                }
                queue.addLast(dispatched);
            } else {
                // Every increment here is matched by exactly one decrement, either in the catch
                // block before a rethrow or after the try, so the loop's count stays balanced.
                eventLoop.incrementUseCount(true);
                try {
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) delegate.getContext().get(CoroutineKeys.jobKey);
                    // A job that is no longer active wins over the result: the completed state is
                    // given to cancelCompletedResult and the continuation is resumed with the
                    // job's cancellation exception instead.
                    if (job != null && !job.isActive()) {
                        CancellationException cause = job.getCancellationException();
                        dispatched.cancelCompletedResult(state, cause);
                        dispatched.resumeWith(new ErrorResult(cause));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        // The thread context is installed only for the inline resumption, and the
                        // returned old value is what restoreThreadContext needs afterwards.
                        Object oldValue = installThreadContext(context, countOrElement);
                        UndispatchedTask undispatched;
                        // The marker means nothing was installed, so no undispatched task is
                        // consulted and restore later returns without doing anything.
                        if (oldValue != AppHelpers.noThreadElementsMarker) {
                            undispatched = MessageCodec.updateThreadContext(delegate, context, oldValue);
                        } else {
                            undispatched = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            // The finally block restores the context even when resumeWith throws;
                            // a non-null task that answers false to clearThreadContext skips the
                            // restore here.
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                restoreThreadContext(context, oldValue);
                            }
                        }
                    }
                    // Drains the loop's queued unconfined tasks one at a time until
                    // processUnconfinedEvent reports nothing left to run.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable e) {
                    try {
                        // A throwable from the inline run goes to handleFatalException; only if
                        // that call itself throws is the exception propagated, after the use count
                        // has been decremented.
                        dispatched.handleFatalException(e, null);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount();
                        throw fatal;
                    }
                }
                eventLoop.decrementUseCount();
            }
            return;
        }
        continuation.resumeWith(result);
    }

    // drops the frames up to and including the last one of the given class
    public static void trimStackTrace(RuntimeException exception, String apiClass) {
        // Only the last frame of the given class counts, so frames [A, AppHelpers, AppHelpers, B]
        // become [B]. When the class does not occur, deletionPoint stays -1 and the copy from
        // index 0 keeps the whole trace.
        StackTraceElement[] stack = exception.getStackTrace();
        final int originalLength = stack.length;
        int deletionPoint = -1;
        for (int i = 0; i < originalLength; i++) {
            if (apiClass.equals(stack[i].getClassName())) {
                deletionPoint = i;
            }
        }
        exception.setStackTrace(Arrays.copyOfRange(stack, deletionPoint + 1, originalLength));
    }

    @Override
    public float getChildTranslationY(ViewGroup parent, View view) {
        // The parent is not consulted; the value is the view's own translationY as the platform
        // reports it.
        return view.getTranslationY();
    }

    public abstract void onError(Throwable error);

    public abstract void onResult(ResultValue value);

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is
        // thrown unchanged; the declared RuntimeException return type lets callers write throw
        // sneakyThrow(...) and still satisfy the compiler.
        throw (T) thrown;
    }
}
