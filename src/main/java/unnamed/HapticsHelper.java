/*
 * Gives the game screen two kinds of feedback: a vibration through the Vibrator that
 * vibratorSource supplies on each call, and a key-tap haptic played through view. The source is
 * asked again on every call, so a missing vibrator silences only that one call.
 */
package unnamed;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Haptic feedback for the game screen. vibratorSource gives the device's Vibrator, or null when
 * there is none.
 */
public final class HapticsHelper {
    public final View view;
    public final ActionHandler vibratorSource;

    public HapticsHelper(View view, ActionHandler vibratorSource) {
        this.view = view;
        this.vibratorSource = vibratorSource;
    }

    /** Plays the predefined effect where one is given, else a one-shot of ms at amplitude. */
    public void vibrate(Integer effect, long ms, int amplitude) {
        Vibrator vibrator = (Vibrator) vibratorSource.invoke();
        // Returns at once when no vibrator is given or the device reports that it has none.
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // A predefined effect needs API 29 (Q). Below that, or when effect is null, ms and
        // amplitude are used instead, and before API 26 (O) amplitude is dropped because only a
        // plain duration can be played.
        if (effect != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(effect));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, amplitude));
        } else {
            vibrator.vibrate(ms);
        }
    }

    /**
     * Does exactly what vibrate does, under a second name.
     */
    public void pulse(Integer effect, long ms, int amplitude) {
        vibrate(effect, ms, amplitude);
    }

    public void playClick() {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }
}
