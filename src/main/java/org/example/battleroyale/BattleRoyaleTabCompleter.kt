/*
 * Suggests /br subcommands for the first argument, and online player names for the second argument
 * of add or remove; any other position gets an empty list.
 */
package org.example.battleroyale

import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter

class BattleRoyaleTabCompleter :TabCompleter {

    override fun onTabComplete(
        sender: CommandSender,
        command: Command,
        alias: String,
        args: Array<out String>
    ):List<String>{

        if (args.size == 1){
            return listOf("start", "stop", "status", "help", "add", "remove", "list").filter { it.startsWith(args[0]) }
        }
        if (args.size == 2 && (args[0] == "add" || args[0] == "remove")){
            // Player names match regardless of case, unlike the subcommands above, so "a" offers
            // "Alex".
            return Bukkit.getOnlinePlayers().map { it.name }.filter { it.startsWith(args[1], true) }
        }
        return listOf()
    }
}
