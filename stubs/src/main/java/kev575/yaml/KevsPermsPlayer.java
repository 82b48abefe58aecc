// Stand-in for KevsPermissions' KevsPermsPlayer.
package kev575.yaml;

import java.util.List;

public class KevsPermsPlayer extends KevsPermsGroup {
	public KevsPermsPlayer(List<String> permissions) { super(permissions); }
}
