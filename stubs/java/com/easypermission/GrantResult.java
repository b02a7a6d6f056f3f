// Stands in for com.easypermission.GrantResult (EasyPermission, not served): the answer for one permission.
package com.easypermission;

public enum GrantResult {
    GRANT,
    DENIED
}
