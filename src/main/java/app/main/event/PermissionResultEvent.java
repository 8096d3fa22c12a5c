package app.main.event;

/**
 * The permissions of an answered permission request, as RobotoActivity received them.
 */
public class PermissionResultEvent {
    private final String[] permissions;

    public PermissionResultEvent(String[] permissions) {
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
