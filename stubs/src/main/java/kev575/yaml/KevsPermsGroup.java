// Stand-in for KevsPermissions' KevsPermsGroup.
package kev575.yaml;

import java.util.List;

public class KevsPermsGroup {
	private final List<String> permissions;

	public KevsPermsGroup(List<String> permissions) { this.permissions = permissions; }
	public boolean isNull() { return permissions == null; }
	public List<String> getPermissions() { return permissions; }
}
