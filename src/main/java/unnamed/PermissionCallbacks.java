/*
 * Single no-argument hook, called before the permission request.
 */
package unnamed;

/**
 * Implemented by an activity that must be told before PermissionUtil asks for permissions.
 */
public interface PermissionCallbacks {
    void beforeRequestPermissions();
}
