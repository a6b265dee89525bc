package unnamed;

/** A message of the multiplayer protocol; MessageCodec turns it into its JSON text and back. */
public interface EncodedMessage {
}
