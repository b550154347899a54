// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event;

public interface Listener {
}
