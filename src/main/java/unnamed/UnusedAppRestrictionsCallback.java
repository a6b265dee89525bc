/*
 * Binder interface whose only member is a descriptor built by turning each '$' into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {
    static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}
