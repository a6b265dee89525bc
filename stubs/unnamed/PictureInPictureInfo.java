package unnamed;

// Stand-in for androidx.core.app.PictureInPictureModeChangedInfo: pictureInPicture is
// isInPictureInPictureMode().
public final class PictureInPictureInfo {
    public final boolean pictureInPicture;

    public PictureInPictureInfo(androidx.core.app.PictureInPictureModeChangedInfo info) {
        this.pictureInPicture = info.isInPictureInPictureMode();
    }
}
