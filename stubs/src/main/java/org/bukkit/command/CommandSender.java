// Stand-in of the Bukkit API, for building and running the plug-in here: not the real API.
package org.bukkit.command;

public interface CommandSender{
}
