/*
 * Checks the replay screen's controls against a fixed script of four steps. After the background
 * load settles, the test replaces plays with that script and stops playback, so nothing moves
 * until Play is clicked. The tests click the play, next, speed and show-all controls and then read
 * nextIndex, speed, showAll and the button labels. idleFor on the main looper lets the timed steps
 * run.
 */
package com.pritenor.hotdeath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardPlayedEvent;
import unnamed.FlipEvent;
import unnamed.GameState;
import unnamed.PlayStep;
import unnamed.ResetEvent;
import unnamed.Seat;

@RunWith(RobolectricTestRunner.class)
public class ReplayScreenTest {
    private ReplayActivity activity;

    @Before
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayActivity.class)
                .putExtra("replay_id", "r1").putExtra("replay_name", "Evening");
        activity = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        // Let the background load of the (missing) replay settle before the test's steps go in.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        GameState s = GameScreenTest.state(null, false, null, 0);
        // The steps are a reset, a flip, a card played by West and another flip, each 100 ms long;
        // the only card play is at index 2, so jumping to it leaves nextIndex at 3.
        activity.plays = List.of(new PlayStep(s, null, ResetEvent.INSTANCE, 100),
                new PlayStep(s, null, new FlipEvent(7, 100), 100),
                new PlayStep(s, null, new CardPlayedEvent(7, Seat.WEST, 100), 100),
                new PlayStep(s, null, new FlipEvent(7, 100), 100));
        activity.playing = false;
        // Playback is stopped before startWhenReady, so the script waits for the Play button.
        activity.startWhenReady();
    }

    @Test
    public void playRunsToTheEndAndPauseStops() {
        activity.playButton.performClick();
        assertEquals("Pause", activity.playButton.getText().toString());
        activity.playButton.performClick();
        assertFalse(activity.playing);
        activity.playButton.performClick();
        // The four steps take 400 ms in all, so 1000 ms is enough to run past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(4, activity.nextIndex);
        assertEquals("Play", activity.playButton.getText().toString());
        assertEquals(activity.getString(R.string.replay_end), activity.message.getText().toString());
    }

    @Test
    public void nextJumpsToTheNextCardPlay() {
        ((ViewGroup) activity.playButton.getParent()).getChildAt(2).performClick();
        assertEquals(3, activity.nextIndex);
    }

    @Test
    public void speedCyclesOneTwoFour() {
        activity.speedButton.performClick();
        assertEquals("2x", activity.speedButton.getText().toString());
        activity.speedButton.performClick();
        activity.speedButton.performClick();
        // Three clicks go from 1x to 2x to 4x and back to 1x.
        assertEquals(1, activity.speed);
        assertEquals("1x", activity.speedButton.getText().toString());
    }

    @Test
    public void showAllToggles() {
        activity.showAllButton.performClick();
        assertTrue(activity.showAll);
        assertEquals(activity.getString(R.string.replay_hide_all), activity.showAllButton.getText().toString());
    }
}
