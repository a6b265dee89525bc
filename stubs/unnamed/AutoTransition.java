package unnamed;

// Stand-in for androidx.transition.AutoTransition under the names R8 gave its TransitionSet fields
// (y transitions, z play together, B started, C change flags); I() is init(): fade out, move, fade
// in, in sequence.

import java.util.ArrayList;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class AutoTransition extends TransitionSet {
    public ArrayList y;
    public boolean z;
    public boolean B;
    public int C;

    /**
     * AndroidX's AutoTransition runs this on construction; nothing here calls I().
     */
    public void I() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT)).addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
    }
}
