// Stand-in for the Bukkit API.
package org.bukkit.command

open class Command(val name: String)

interface CommandSender {
    val name: String
    fun sendMessage(message: String)
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

interface TabCompleter {
    fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<out String>): List<String>?
}

class PluginCommand(name: String) : Command(name) {
    private var executor: CommandExecutor? = null
    private var completer: TabCompleter? = null
    fun setExecutor(executor: CommandExecutor) { this.executor = executor }
    fun setTabCompleter(completer: TabCompleter) { this.completer = completer }
    fun execute(sender: CommandSender, args: Array<String>) { if (executor?.onCommand(sender, this, name, args) == false) sender.sendMessage("/$name") }
    /**
     * Without a completer this returns null, where Bukkit falls back to completing online player
     * names.
     */
    fun tabComplete(sender: CommandSender, args: Array<String>) = completer?.onTabComplete(sender, this, name, args)
}
