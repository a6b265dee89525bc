package unnamed;

// Stand-in for androidx.core.content.res.ColorStateListInflaterCompat.createFromXml: the app's
// code calls it under this name.

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.core.content.res.ColorStateListInflaterCompat;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class ColorStateListInflater {
    public static ColorStateList inflate(Resources res, XmlResourceParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateListInflaterCompat.createFromXml(res, parser, theme);
    }
}
