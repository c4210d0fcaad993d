/*
 * Serves as one object behind several callback interfaces, with the int kind chosen at
 * construction deciding what each callback does. The insets listener pads the given view by the
 * system bar insets, clears padding for kind 28, and also paints the view black in its default
 * branch. The apply function either turns a component's item list into a copied list of item
 * values, reads transport contexts from an SQLite database, or names an extractor's underlying
 * class. Kinds 3 and 25 create a kind-27 dispatcher as their mapper, which falls to apply's
 * default and returns each Item's value.
 */
package app.dispatch;

import mediasource.SharedSampleMetadata;

import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Consumer;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.Extractor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;

import functions.Item;

/** One class backing several callbacks; {@code kind} selects which behaviour runs. */
public final class ActionDispatcher
        implements Consumer, DrmSessionReference, OnApplyWindowInsetsListener, SplashScreen.KeepOnScreenCondition, com.google.android.gms.ads.OnUserEarnedRewardListener, functions.Function {
    /**
     * Fixed for the life of the instance, and every callback switches on it; a kind a switch does
     * not list takes that switch's default branch.
     */
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Decodes the first length bytes of data. A ParserException becomes an ImageDecoderException
     * whose message gives both sizes, for example data.length = 100 and input length = 80; an
     * IOException is wrapped with no extra message.
     */
    public static Bitmap decodeBitmap(int length, byte[] data) throws ImageDecoderException {
        try {
            return BitmapUtil.decode(data, length, null, -1);
        } catch (ParserException e) {
            throw new ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = "
                            + data.length
                            + ", input length = "
                            + length
                            + ")",
                    e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void release() {}

    @Override
    public void accept(Object value) {
        // Kind 0 casts value to a DrmEventDispatcher and calls a() on it. Every other kind casts
        // it to SharedSampleMetadata and releases its DRM session reference, so a value of another
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                ((drm.DrmEventDispatcher) value).a();
                return;
            default:
                ((SharedSampleMetadata) value).drmSessionReference.release();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Each screen's root is padded by the system bar insets; the player's (28) by none.
        switch (kind) {
            // Returns the insets unconsumed so child views still receive them; for example a 24 px
            // status bar and a 48 px navigation bar give padding (0, 24, 0, 48).
            case 2:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 6:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 9:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 11:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 13:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 14:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 16:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 17:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 18:
                {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 28:
                {
                    // Padding is set to zero rather than left as it was, and the insets are still
                    // passed on.
                    view.setPadding(0, 0, 0, 0);
                    return windowInsets;
                }
            default:
                {
                    // The default branch pads like the listed kinds and then sets a black
                    // background.
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    view.setBackgroundColor(Color.BLACK);
                    return windowInsets;
                }
        }
    }

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        switch (kind) {
            case 8:
                int homeIndex = HomeActivity.DEFAULT_INDEX;
                break;
            case 12:
                int movieFlag = MovieActivity.defaultFlag;
                break;
            default:
                int detailsIndex = MovieDetailsActivity.INITIAL_INDEX;
                break;
        }
    }

    @Override
    public boolean shouldKeepOnScreen() {
        switch (kind) {
            case 7:
                int homeIndex = HomeActivity.DEFAULT_INDEX;
                break;
            default:
                int loginFlag = LoginActivity.defaultFlag;
                break;
        }
        // Returns false for every kind, so this condition never keeps the splash screen showing.
        return false;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 3:
                // Kind 3 calls b() on the component before it reads component.parent.items.
                functions.Component component = (functions.Component) input;
                component.b();
                // Each item goes through a kind-27 dispatcher, which returns Item.value, and the
                // mapped list is then copied.
                return functions.ListCopy.copyOf(functions.ListTransform.transform(component.parent.items, new ActionDispatcher(27)));
            case 19:
                // The join with events together with distinct yields each transport context that
                // has at least one event exactly once, even if it has many events.
                Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        datatransport.TransportContextBuilder builder = datatransport.TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored integer is mapped back to a priority through
                        // PriorityMapping.valueOf.
                        builder.priority = datatransport.PriorityMapping.valueOf(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text; a null column stays null instead of
                        // being decoded.
                        builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                        contexts.add(builder.build());
                    }
                    return contexts;
                } finally {
                    // The cursor is closed even when reading a row or decoding its extras throws.
                    cursor.close();
                }
            case 24:
                // Kind 24 returns only the simple class name of the extractor's underlying
                // implementation, without its package.
                return ((Extractor) input).getUnderlyingImplementation().getClass().getSimpleName();
            case 25:
                // Same mapping and copy as kind 3, but the items come from the holder's j() and no
                // b() call is made first.
                return functions.ListCopy.copyOf(functions.ListTransform.transform(((functions.ComponentHolder) input).j().items, new ActionDispatcher(27)));
            default:
                // Kind 27 and any other unlisted kind cast input to Item and return its value; any
                // other type throws ClassCastException.
                return ((Item) input).value;
        }
    }
}
