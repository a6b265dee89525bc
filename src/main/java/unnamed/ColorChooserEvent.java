package unnamed;

/** The colour chooser was shown or hidden. */
public interface ColorChooserEvent extends GameEvent {
}
