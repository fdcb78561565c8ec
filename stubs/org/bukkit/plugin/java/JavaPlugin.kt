// Stand-in for the Bukkit API.
package org.bukkit.plugin.java

import org.bukkit.Bukkit

open class JavaPlugin {
    val server get() = Bukkit.server
    open fun onEnable() {}
    fun getCommand(name: String) = server.commands[name]
}
