// Stands in for com.easypermission.PermissionRequestListener (EasyPermission, not served).
package com.easypermission;

import java.util.Map;

public abstract class PermissionRequestListener {

    public abstract void onGrant(Map<String, GrantResult> result);

    public abstract void onCancel(String stopPermission);
}
