package unnamed

// Stand-in for the androidx.core internals MessageCodec's copied drawable, theme and popup helpers
// call (DrawableCompat.Api23Impl, ResourcesCompat.ThemeCompat statics and Api29Impl,
// WrappedDrawableApi14, PopupWindowCompat.Api23Impl): hands on to the platform.

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.widget.PopupWindow
import java.lang.reflect.Method

object DrawableCompatApi23 {
    fun getLayoutDirection(drawable: Drawable): Int = drawable.layoutDirection

    fun setLayoutDirection(drawable: Drawable, layoutDirection: Int): Boolean = drawable.setLayoutDirection(layoutDirection)
}

object ThemeCompatApi29 {
    fun rebase(theme: Resources.Theme) = theme.rebase()
}

/** The reflective Theme.rebase lookup shared by all callers. */
object SharedStatics {
    val rebaseLock = Any()
    var rebaseMethodFetched = false
    var rebaseMethod: Method? = null
}

object PopupWindowCompatApi23 {
    fun setOverlapAnchor(popupWindow: PopupWindow, overlapAnchor: Boolean) {
        popupWindow.overlapAnchor = overlapAnchor
    }

    fun setWindowLayoutType(popupWindow: PopupWindow, layoutType: Int) {
        popupWindow.windowLayoutType = layoutType
    }
}

/** A drawable that wraps another so it can be tinted; state is the constant state it shares. */
class TintWrappedDrawable : DrawableWrapper(null) {
    var state: Drawable.ConstantState? = null

    /**
     * Returns the wrapped drawable's own constant state, or null when nothing is wrapped, whereas
     * androidx's WrappedDrawableApi14 builds a new state copied from its own.
     */
    fun mutateConstantState(): Drawable.ConstantState? = drawable?.constantState

    fun setWrappedDrawable(drawable: Drawable) {
        setDrawable(drawable)
    }

    companion object {
        /** Drawable.isProjected, looked up reflectively as the library does below API 21. */
        fun findProjectedDrawableMethod(): Method? = try {
            Drawable::class.java.getDeclaredMethod("isProjected")
        } catch (e: NoSuchMethodException) {
            null
        }
    }
}
