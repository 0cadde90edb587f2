/*
 * Single-method test of one permission against a family and granted array.
 */
package unnamed;

public interface PermissionChecker {

    boolean check(String permission, String permissionFamily, String[] grantedPermissions);
}
