/*
 * Receives the result of a request for several permissions on the multiplayer screen. It either
 * runs the stored action or shows a toast saying permission was denied.
 */
package unnamed;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.pritenor.hotdeath.MultiplayerActivity;
import com.pritenor.hotdeath.R;

import java.util.Map;

/** Runs the action kept by ensurePermissions once every permission is granted. */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final MultiplayerActivity activity;

    public PermissionResultCallback(MultiplayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        ActionHandler action = activity.permissionCallback;
        // The action is cleared before it runs, so each request runs it at most once, and it is
        // dropped when permission is denied.
        activity.permissionCallback = null;
        // An empty result counts as denied, the same as any false entry.
        if (!granted.isEmpty() && !granted.containsValue(Boolean.FALSE)) {
            if (action != null) {
                action.run();
            }
        } else {
            Toast.makeText(activity, R.string.mp_permissions_denied, Toast.LENGTH_LONG).show();
        }
    }
}
