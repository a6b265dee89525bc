package unnamed;

// Stand-in for the per-thread map of running transitions in androidx.transition.TransitionManager
// (scene root -> its transitions): a real androidx ArrayMap.
public class ThreadInstance extends androidx.collection.ArrayMap {
}
